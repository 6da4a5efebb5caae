/*
 * Factory for the picker's expanded flag, where each call returns a new MutableState that starts
 * at false, so the picker starts collapsed.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object LoginScreenUiLoginScreenStandPickerExpandedClosure2 : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
