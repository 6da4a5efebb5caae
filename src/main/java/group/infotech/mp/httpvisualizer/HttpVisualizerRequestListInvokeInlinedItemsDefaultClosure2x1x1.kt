/*
 * Ignores whatever item it is given and returns null every time.
 */
package group.infotech.mp.httpvisualizer

internal object HttpVisualizerRequestListInvokeInlinedItemsDefaultClosure2x1x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? =
        null
}
