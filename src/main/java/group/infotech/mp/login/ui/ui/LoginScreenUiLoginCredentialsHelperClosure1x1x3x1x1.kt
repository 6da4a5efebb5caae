/*
 * Click handler for a credential entry that first passes the chosen key/value pair to
 * onPrefilledUser, then sets the shared expanded flag to false to close the dropdown.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.runtime.MutableState

class LoginScreenUiLoginCredentialsHelperClosure1x1x3x1x1(
    private val onPrefilledUser: (Map.Entry<String, String>) -> Unit,
    private val credential: Map.Entry<String, String>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onPrefilledUser(credential)
        expanded.value = false
    }
}
