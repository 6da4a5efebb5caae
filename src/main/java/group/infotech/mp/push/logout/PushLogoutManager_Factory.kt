/*
 * Dagger factory for PushLogoutManager. get pulls a LoginManager from its provider and passes it
 * to newInstance, while create only wraps the provider.
 */
package group.infotech.mp.push.logout

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.login.LoginManager

public class PushLogoutManager_Factory(
  private val loginManager: Provider<LoginManager>,
) : Factory<PushLogoutManager> {
  /**
   * The provider is resolved again on every get call.
   */
  public override fun `get`(): PushLogoutManager = newInstance(loginManager.get())

  public companion object {
    @JvmStatic
    public fun create(loginManager: Provider<LoginManager>): PushLogoutManager_Factory =
        PushLogoutManager_Factory(loginManager)

    @JvmStatic
    public fun newInstance(loginManager: LoginManager): PushLogoutManager =
        PushLogoutManager(loginManager)
  }
}
