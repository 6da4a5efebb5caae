/*
 * Returns the constant 2 on every call, as a no-argument function.
 */
package group.infotech.mp.httpvisualizer

object HttpVisualizerRequestDetailsClosure3x1 : () -> Int {
    override fun invoke(): Int = 2
}
