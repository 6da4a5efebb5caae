/*
 * A no-argument callback that does nothing and returns Unit.
 */
package group.infotech.mp.functions.search

object SearchScreenSearchClosure1x3: () -> Unit {
    override fun invoke() = Unit
}
