/*
 * Turns an index into contentType(items[index]); an index outside the list throws from the lookup.
 */
package group.infotech.mp.httpvisualizer

internal class HttpVisualizerRequestListInvokeInlinedItemsDefaultClosure2x1x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
