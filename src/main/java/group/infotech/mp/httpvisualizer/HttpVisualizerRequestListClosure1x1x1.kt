/*
 * When invoked, calls the manager's clear, as a no-argument callback.
 */
package group.infotech.mp.httpvisualizer

internal class HttpVisualizerRequestListClosure1x1x1(private val manager: HttpVisualizerManager) : () -> Unit {
    override fun invoke() {
        manager.clear()
    }
}
