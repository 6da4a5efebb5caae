/*
 * Click handler for a stand entry that stores the entry's key in selectedStand, then sets expanded
 * to false to close the picker.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.runtime.MutableState

class LoginScreenUiLoginScreenStandPickerClosure3x3x1x1(
    private val selectedStand: MutableState<String?>,
    private val stand: Map.Entry<String, String>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedStand.value = stand.key
        expanded.value = false
    }
}
