package group.infotech.mp.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

internal class SettingFactoryImplTextSettingContentClosure1x1x1(
    private val state: MutableState<String?>,
    private val setValue: (String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first emission is the current value, so only later edits are passed on.
        snapshotFlow { state.value }.drop(1).collect(setValue)
    }
}
