/*
 * Passes its argument to searchScreenComplete on the receiver, which must be a
 * SearchScreenManager.
 */
package group.infotech.mp.functions.search


internal class SearchScreenSearchFunctionClosure1x2x1(

    private val receiver: Any?

) : (Any?) -> Unit {

    override fun invoke(p1: Any?) = with(receiver as SearchScreenManager) {
        searchScreenComplete(p1)
    }


}
