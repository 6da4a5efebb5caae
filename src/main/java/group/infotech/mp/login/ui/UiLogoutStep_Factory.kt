/*
 * Builds UiLogoutStep objects for Dagger from four providers. The companion's create wraps the
 * providers, and each get() call resolves them into a fresh UiLogoutStep through newInstance. The
 * login manager is passed on lazily, so it is not resolved during construction.
 */
package group.infotech.mp.login.ui

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.login.LoginManager
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.mp.auth.AuthManager
import kotlinx.coroutines.CoroutineScope

public class UiLogoutStep_Factory private constructor(
  private val scope: Provider<CoroutineScope>,
  private val activityInfo: Provider<ActivityBackgroundManager>,
  private val authManager: Provider<AuthManager>,
  private val _loginManager: Provider<LoginManager>,
) : Factory<UiLogoutStep> {
  /**
   * The scope, background manager and auth manager are fetched from their providers on every call.
   * LoginManager is wrapped in DoubleCheck.lazy, so it is resolved only when the step first asks
   * for it, and that one instance is reused afterwards.
   */
  public override fun `get`(): UiLogoutStep = newInstance(
      scope.`get`(),
      activityInfo.`get`(),
      authManager.`get`(),
      DoubleCheck.lazy(_loginManager)
  )

  public companion object {
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      activityInfo: Provider<ActivityBackgroundManager>,
      authManager: Provider<AuthManager>,
      loginManager: Provider<LoginManager>,
    ): UiLogoutStep_Factory = UiLogoutStep_Factory(scope, activityInfo, authManager, loginManager)

    // Callers that already hold resolved dependencies can use this directly and skip the
    // providers.
    public fun newInstance(
      scope: CoroutineScope,
      activityInfo: ActivityBackgroundManager,
      authManager: AuthManager,
      loginManager: Lazy<LoginManager>,
    ): UiLogoutStep = UiLogoutStep(scope, activityInfo, authManager, loginManager)
  }
}
