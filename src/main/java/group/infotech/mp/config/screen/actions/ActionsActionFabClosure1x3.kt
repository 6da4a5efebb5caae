/*
 * A no-op callback; invoking it does nothing and returns Unit.
 */
package group.infotech.mp.config.screen.actions

internal object ActionsActionFabClosure1x3 : () -> Unit {
    override fun invoke() = Unit
}
