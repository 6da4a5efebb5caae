/*
 * Wraps a receiver as a suspending function that forwards each Uri to LoginUriLauncher.launch.
 */
package group.infotech.mp.login.ui

import android.net.Uri


class LoginScreenContentOnLoginClosure1x1x1x1(private val receiver: Any) :
    suspend (Uri) -> Uri {
    override suspend fun invoke(p1: Uri): Uri =
        (receiver as LoginUriLauncher).launch(p1)
}
