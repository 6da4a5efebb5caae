/*
 * A shared no-op callback; calling it has no effect.
 */
package group.infotech.mp.config.screen.actions

internal object ActionsActionsBottomSheetContentButtonClosure5 : () -> Unit {
    override operator fun invoke() = Unit
}
