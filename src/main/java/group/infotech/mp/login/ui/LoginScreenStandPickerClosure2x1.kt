/*
 * Forwards each later change of the stand field to the screen's stand base URL manager.
 */
package group.infotech.mp.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

/** Observes stand-field changes and forwards them to the [group.infotech.mp.stand.StandBaseUrlManager]. */
internal class LoginScreenStandPickerClosure2x1(
    private val stand: MutableState<String?>,
    private val screen: LoginScreen,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // `drop(1)` skips the value that `snapshotFlow` emits at once, so only changes made after
        // collection starts are forwarded.
        snapshotFlow { stand.value }
            .drop(1)
            .collect { screen.standBaseUrlManager.currentStand = it!! }
    }
}
