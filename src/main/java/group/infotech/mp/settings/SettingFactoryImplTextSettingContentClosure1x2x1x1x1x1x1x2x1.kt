/*
 * When called, resumes the suspended coroutine with the state's current string, so the waiting
 * caller receives the value held at that moment.
 */
package group.infotech.mp.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SettingFactoryImplTextSettingContentClosure1x2x1x1x1x1x1x2x1(
    private val continuation: CancellableContinuation<String?>,
    private val state: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        continuation.resume(state.value)
    }

}
