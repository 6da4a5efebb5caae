/*
 * Renders the login screen as a Compose screen whose error text and progress follow the state it
 * collects from the view model. In the logged-in state it bootstraps and then unlocks the drawer,
 * reporting any failure back to the view model, and in the initial state it locks the drawer.
 * Username and password start from cached credentials, can be filled from the clipboard, and are
 * passed to the login click callback together with the error and progress holders. A stand picker
 * keeps the stand base URL manager's current stand among the listed stands.
 */
package group.infotech.mp.login.ui

import android.content.ClipboardManager
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource

import group.infotech.mp.auth.Oauth2Feature
import group.infotech.mp.login.LoginCallback
import group.infotech.mp.login.LoginException
import group.infotech.mp.login.ui.ui.LoginHeader
import group.infotech.mp.login.ui.ui.LoginScreenCredentials
import group.infotech.mp.login.ui.ui.LoginScreenStandPicker
import group.infotech.mp.login.ui.ui.LoginScreenUi
import group.infotech.mp.screen.container.ComposeScreenContainer
import group.infotech.mp.screen.router.drawer.DrawerController
import group.infotech.mp.stand.StandBaseUrlManager

import org.slf4j.LoggerFactory

class LoginScreen(
    val drawer: DrawerController,
    val oauth2Feature: Oauth2Feature,
    val uriLauncher: LoginUriLauncher,
    val loginScreenViewModel: LoginViewModel,
    val loginUiConfiguration: LoginUiConfiguration,
    val standBaseUrlManager: StandBaseUrlManager,
    val loginCallbacks: Set<@JvmSuppressWildcards LoginCallback>,
    dependencies: ComposeScreenContainer.Dependencies,
) : ComposeScreenContainer(dependencies) {
    val log = LoggerFactory.getLogger(LoginScreen::class.java)

    @Composable
    override fun Content() {
        // The state is read on every recomposition, so the branch that matches the current state
        // runs again each time the view model emits.
        val viewState = loginScreenViewModel.state().collectAsState()
        // These holders are shared between the state branches and the login callback, and they are
        // kept across recompositions.
        val errorText = remember { mutableStateOf<String?>(null) }
        val loadingProgress = remember { mutableStateOf<String?>(null) }
        when (val state = viewState.value) {
            LoginViewModel.State.LoggedIn -> {
                // The constant key starts the effect once while this branch stays in composition;
                // bootstrap runs before unlock, and a failure in either goes to loginFailed
                // instead of propagating.
                LaunchedEffect(true) {
                    runCatching {
                        drawer.bootstrap()
                        drawer.unlock()
                    }.onFailure { e ->
                        loginScreenViewModel.loginFailed(e)
                    }
                }
            }
            is LoginViewModel.State.Initial -> {
                // This branch runs during composition, so the lock and the assignments below
                // repeat on every recomposition in this state.
                drawer.lock()
                // Only a non-null exception replaces the error text, so a null one leaves the
                // earlier message on screen.
                state.loginException?.let {
                    errorText.value = uiErrorReporter.toUiErrorText(it)
                }
                loadingProgress.value = null
            }
            is LoginViewModel.State.Loading -> {
                loadingProgress.value = state.progress
            }
            else -> {}
        }

        // For example, credentialsRequired true with OAuth2 disabled gives true, while enabling
        // OAuth2 turns the credentials option off.
        val hasCredentialsLoginOption = loginUiConfiguration.credentialsRequired && !oauth2Feature.enabled
        val (usernameState, passwordState, credentialsComposable) = credentials(hasCredentialsLoginOption)

        // Including this screen in the keys ties the callback's lifetime to the holders, the flag
        // and the screen instance.
        val loginOnClickCallback = remember(usernameState, passwordState, hasCredentialsLoginOption, this) {
            LoginScreenContentOnLoginClosure1x1(
                usernameState,
                passwordState,
                hasCredentialsLoginOption,
                this@LoginScreen,
                errorText,
                loadingProgress,
            )
        }
        LoginScreenUi(
            credentials = credentialsComposable,
            standPicker = @Composable {
                StandPicker()
            },
            header = loginHeader(),
            error = errorText.value,
            loginProgress = loadingProgress.value,
            onLogin = loginOnClickCallback,
        )
    }

    /**
     * Resolves the message of a login exception, or null for other errors.
     */
    class LoginExceptionTextResolver : (Throwable) -> String? {
        /**
         * A LoginException yields its msg and a LoginDeniedException yields its reason; any other
         * Throwable yields null.
         */
        override fun invoke(p1: Throwable): String? = when (p1) {
            is LoginException -> p1.msg
            is LoginCallback.LoginDeniedException -> p1.reason
            else -> null
        }
    }

    @Composable
    fun credentials(
        hasCredentialsLoginOption: Boolean,
    ): Triple<MutableState<String?>, MutableState<String?>, @Composable () -> Unit> {
        // The cached credentials are read once; the saveable states below use them only when there
        // is no saved value to restore.
        val cached = remember { loginScreenViewModel.cachedCredentials() }
        val initUsername = remember(cached) { LoginScreenCredentialsInitUsernameClosure1x1(cached) }
        val initPassword = remember(cached) { LoginScreenCredentialsInitPasswordClosure1x1(cached) }
        val username = rememberSaveable(init = initUsername)
        val password = rememberSaveable(init = initPassword)
        val loginScreenStandPickerComposable = @Composable {
            val header = loginHeader()
            LoginScreenCredentials(
                username,
                password,
                hasCredentialsLoginOption,
                header,
                remember(this@LoginScreen, username, password) {
                    LoginScreenCredentialsCredentialsHelperClosure1x1x1(this@LoginScreen, username, password)
                },
                cached,
                remember(username, password) {
                    LoginScreenCredentialsCredentialsHelperClosure1x2x1(username, password)
                },
            )
        }
        // Content destructures this result in order as username, password and composable, so the
        // order must stay the same.
        return Triple(username, password, loginScreenStandPickerComposable)
    }

    @Composable
    fun StandPicker() {
        // The stands map is built once for this composition, and its keys are the selectable stand
        // values.
        val stands = remember { standBaseUrlManager.asAbsoluteOrAppendToStandsBaseUrls(LoginScreenStandPickerStandsClosure1x1) }

        // Falls back to the first known stand when the stored one is not available
        val standPickerKey = remember<MutableState<String?>> {
            var currentStand: String? = standBaseUrlManager.currentStand
            if (currentStand !in stands) {
                // With an empty map, first() throws NoSuchElementException; otherwise the first
                // key is both written back to the manager and selected.
                currentStand = stands.keys.first().also { standBaseUrlManager.currentStand = it }
            }
            mutableStateOf(currentStand)
        }

        // The effect starts once, and its closure is remembered per screen instance.
        LaunchedEffect(true, remember(this) { LoginScreenStandPickerClosure2x1(standPickerKey, this@LoginScreen) })

        return LoginScreenStandPicker(stands, standPickerKey)
    }

    @Composable
    fun loginHeader(): LoginHeader {
        val appDescription = stringResource(R.string.mp_login_ui_app_description)
        // The header is built once, so a later change to the description resource does not show
        // until this leaves composition; a null versionName becomes an empty string.
        val index = remember {
            LoginHeader(
                version = act.packageManager.getPackageInfo(act.packageName, 0).versionName ?: "",
                appName = act.packageManager.getApplicationInfo(act.packageName, 0)
                    .loadLabel(act.packageManager).toString(),
                description = appDescription,
            )
        }
        return index
    }

    // A single clipboard value that looks like an e-mail goes to the username, otherwise to the password
    fun applyCredentialsFromClipboard(username: MutableState<String?>, pass: MutableState<String?>) {
        val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboard.primaryClip
        // Only the first clip item is read, and its text is trimmed.
        val text = if (clipData != null && clipData.itemCount != 0) {
            clipData.getItemAt(0)?.text?.toString()?.trim()
        } else {
            null
        }
        // A missing clip or blank text leaves both fields unchanged.
        if (text.isNullOrEmpty()) return
        val parts = text.splitToSequence("\r\n", "\n", "\r", " ")
            .map(LoginScreenApplyCredentialsFromClipboardClipboardPartsClosure)
            .toList()
        if (parts.size == 1) {
            val part = parts.first()
            if ('@' in part && '.' in part) {
                username.value = part
            } else {
                pass.value = part
            }
        } else {
            // With two or more parts, only the first two are used and the rest are ignored.
            username.value = parts[0]
            pass.value = parts[1]
        }
    }
}
