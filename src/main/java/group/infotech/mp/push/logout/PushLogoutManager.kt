/*
 * Handles a push message with no payload by logging the user out through LoginManager. Collapsed
 * pushes are ignored.
 */
package group.infotech.mp.push.logout

import group.infotech.android.pushservice.PushMessageProcessor
import group.infotech.mp.login.LoginManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushLogoutManager @Inject constructor(
    private val loginManager: LoginManager
) : PushMessageProcessor<Unit> {
    override fun processPushMessage(message: Unit) {
        loginManager.logout()
    }

    override fun onPushCollapsed() {}
}
