/*
 * Validates the entered credentials and starts a login when invoked as a plain callback. With
 * credentials required, a blank username or password sets an error message and stops. Otherwise
 * progress is marked, every login callback runs in a coroutine, and only when all succeed is the
 * view model asked to log in.
 */
package group.infotech.mp.login.ui

import androidx.compose.runtime.MutableState

import java.util.concurrent.CancellationException

/** Dispatches the login request after client-side validation of credentials. */
@Suppress("LongParameterList")
internal class LoginScreenContentOnLoginClosure1x1(
    private val username: MutableState<String?>,
    private val password: MutableState<String?>,
    private val credentialsRequired: Boolean,
    private val screen: LoginScreen,
    private val error: MutableState<String?>,
    private val progress: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Only trailing whitespace is removed, so "bob  " becomes "bob" while leading spaces stay;
        // a null value becomes empty.
        val usr = username.value.orEmpty().trimEnd()
        val pwd = password.value.orEmpty().trimEnd()
        // The username is checked first, so when both fields are blank only the username message
        // is shown.
        if (credentialsRequired && usr.isBlank()) {
            error.value = screen.act.getString(R.string.login_username_empty)
            return
        }
        if (credentialsRequired && pwd.isBlank()) {
            error.value = screen.act.getString(R.string.login_password_empty)
            return
        }
        // A non-null empty string marks progress as active; the failure path resets it to null.
        progress.value = ""
        screen.scope.launchSafe {
            try {
                // Callbacks run in set iteration order, and the first one that throws skips the
                // rest.
                for (cb in screen.loginCallbacks) {
                    cb.login()
                }
            } catch (e: Throwable) {
                // A failed callback is reported here and ends the attempt by cancellation.
                if (e !is CancellationException) {
                    // Error text is set and progress is cleared only for real failures;
                    // cancellations pass through untouched.
                    error.value = screen.uiErrorReporter.toUiErrorText(e)
                    progress.value = null
                    screen.log.error(e.message, e)
                }
                throw CancellationException()
            }
            // This is reached only after every callback returns normally, and it passes the
            // trimmed values.
            screen.loginScreenViewModel.launchLogin(usr, pwd, LoginScreenContentOnLoginClosure1x1x1x1(screen.uriLauncher))
        }
    }
}
