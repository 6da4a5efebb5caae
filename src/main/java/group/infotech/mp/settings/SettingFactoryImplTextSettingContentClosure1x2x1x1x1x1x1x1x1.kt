/*
 * Callback that writes each received string, null included, into the wrapped state.
 */
package group.infotech.mp.settings

import androidx.compose.runtime.MutableState

internal class SettingFactoryImplTextSettingContentClosure1x2x1x1x1x1x1x1x1(private val state: MutableState<String?>) : (String?) -> Unit {
    override fun invoke(it: String?) {
        state.value = it
    }
}
