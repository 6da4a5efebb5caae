/*
 * Supplies `LoginUriLauncher` objects for Dagger, creating one per `get` call from the provided
 * `Activity`.
 */
package group.infotech.mp.login.ui

import android.app.Activity

import dagger.internal.Factory
import dagger.internal.Provider

internal class LoginUriLauncher_Factory private constructor(
    private val act: Provider<Activity>,
) : Factory<LoginUriLauncher> {

    /**
     * A new launcher is built on each call, so pending continuations are never shared between
     * instances.
     */
    override fun get(): LoginUriLauncher {
        return newInstance(act.get())
    }

    companion object {
        @JvmStatic
        fun create(act: Provider<Activity>): LoginUriLauncher_Factory {
            return LoginUriLauncher_Factory(act)
        }

        fun newInstance(act: Activity): LoginUriLauncher {
            return LoginUriLauncher(act)
        }
    }
}
