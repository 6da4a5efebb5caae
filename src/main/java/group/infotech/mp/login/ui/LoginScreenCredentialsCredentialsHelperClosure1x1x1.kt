package group.infotech.mp.login.ui

import androidx.compose.runtime.MutableState

/** Applies credentials from the clipboard to the username and password fields. */
internal class LoginScreenCredentialsCredentialsHelperClosure1x1x1(
    private val screen: LoginScreen,
    private val username: MutableState<String?>,
    private val password: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        screen.applyCredentialsFromClipboard(username, password)
    }
}
