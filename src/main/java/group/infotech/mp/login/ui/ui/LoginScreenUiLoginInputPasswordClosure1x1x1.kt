/*
 * Click handler that flips the shared passwordHidden flag on each call, so repeated clicks
 * alternate it.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.runtime.MutableState

class LoginScreenUiLoginInputPasswordClosure1x1x1(private val passwordHidden: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        passwordHidden.value = !passwordHidden.value
    }
}
