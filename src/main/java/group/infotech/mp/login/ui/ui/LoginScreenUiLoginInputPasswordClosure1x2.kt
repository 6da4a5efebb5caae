/*
 * Composable icon whose drawable follows the shared passwordHidden flag: visibility-off while the
 * flag is true and visibility otherwise. Because the state is read inside invoke, the icon
 * recomposes whenever the flag flips.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource

import group.infotech.mp.login.ui.R

class LoginScreenUiLoginInputPasswordClosure1x2(private val passwordHidden: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = if (passwordHidden.value) {
                painterResource(R.drawable.ic_visibility_off)
            } else {
                painterResource(R.drawable.ic_visibility)
            },
            contentDescription = "",
        )
    }
}
