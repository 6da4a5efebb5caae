/*
 * A stateless no-op callback for wherever a () -> Unit is expected.
 */
package group.infotech.mp.config.screen.actions

internal object ActionsActionsBottomSheetContentButtonClosure1x3 : () -> Unit {
    override operator fun invoke() = Unit
}
