package group.infotech.mp.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Seeds the password [MutableState] with the value of the first cached credential entry, or `null`. */
internal class LoginScreenCredentialsInitPasswordClosure1x1(
    private val cachedCredentials: Map<String, String>,
) : () -> MutableState<String?> {
    override fun invoke() = mutableStateOf(cachedCredentials.entries.firstOrNull()?.value)
}
