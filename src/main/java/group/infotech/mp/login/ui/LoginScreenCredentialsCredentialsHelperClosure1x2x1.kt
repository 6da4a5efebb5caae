package group.infotech.mp.login.ui

import androidx.compose.runtime.MutableState

/** Populates username and password from the given cached credential entry. */
internal class LoginScreenCredentialsCredentialsHelperClosure1x2x1(
    private val username: MutableState<String?>,
    private val password: MutableState<String?>,
) : (Map.Entry<String, String>) -> Unit {
    override fun invoke(entry: Map.Entry<String, String>) {
        val (usr, pwd) = entry
        username.value = usr
        password.value = pwd
    }
}
