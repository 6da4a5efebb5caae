/*
 * Builds Oauth2TokenRefreshManager for the dependency graph. get resolves the token manager at
 * once but passes the WorkManager Provider through unresolved, so WorkManager is obtained only
 * when the manager's login or logout runs. create stores the providers, and newInstance calls the
 * constructor with values already in hand.
 */
package group.infotech.mp.auth.oauth2.refresh

import dagger.internal.Factory
import dagger.internal.Provider
import androidx.work.WorkManager
import group.infotech.mp.auth.oauth2.Oauth2TokenManager

public class Oauth2TokenRefreshManager_Factory(
  tokenManager: Provider<Oauth2TokenManager>,
  wm: Provider<WorkManager>,
) : Factory<Oauth2TokenRefreshManager> {
  private val tokenManager: Provider<Oauth2TokenManager> = tokenManager

  private val wm: Provider<WorkManager> = wm

  /**
   * Each call resolves the token manager again and constructs a new manager; nothing is cached
   * here.
   */
  override fun `get`(): Oauth2TokenRefreshManager = newInstance(tokenManager.get(), wm)

  public companion object {
    @JvmStatic
    public fun create(tokenManager: Provider<Oauth2TokenManager>, wm: Provider<WorkManager>):
        Oauth2TokenRefreshManager_Factory = Oauth2TokenRefreshManager_Factory(tokenManager, wm)

    @JvmStatic
    public fun newInstance(tokenManager: Oauth2TokenManager, wm: Provider<WorkManager>):
        Oauth2TokenRefreshManager = Oauth2TokenRefreshManager(tokenManager, wm)
  }
}
