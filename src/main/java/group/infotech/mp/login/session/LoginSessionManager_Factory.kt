/*
 * Builds LoginSessionManager for dependency injection, and ScopeMetadata records it as a
 * Singleton. create holds one provider per dependency. get resolves the dispatcher and auth
 * manager immediately, passes the session set on as its provider, and wraps the login-manager
 * provider in DoubleCheck.lazy.
 */
package group.infotech.mp.login.session

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import group.infotech.mp.auth.AuthManager
import group.infotech.mp.login.LoginManager
import group.infotech.mp.login.LoginSession

import kotlinx.coroutines.CoroutineDispatcher

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class LoginSessionManager_Factory(
  private val bgDispatcher: Provider<CoroutineDispatcher>,
  private val sessions: Provider<Set<LoginSession>>,
  private val authManager: Provider<AuthManager>,
  private val _loginManager: Provider<LoginManager>,
) : Factory<LoginSessionManager> {
  /**
   * DoubleCheck.lazy defers the login-manager lookup until loginManager is first read and then
   * reuses that instance, so this manager can be built before the login manager is.
   */
  public override fun `get`(): LoginSessionManager = newInstance(bgDispatcher.`get`(),
      sessions, authManager.`get`(),
      DoubleCheck.lazy(_loginManager))

  public companion object {
    @JvmStatic
    public fun create(
      bgDispatcher: Provider<CoroutineDispatcher>,
      sessions: Provider<Set<LoginSession>>,
      authManager: Provider<AuthManager>,
      _loginManager: Provider<LoginManager>,
    ): LoginSessionManager_Factory = LoginSessionManager_Factory(bgDispatcher, sessions, authManager,
        _loginManager)

    // Only forwards to the constructor, in the same argument order.
    public fun newInstance(
      dispatcher: CoroutineDispatcher,
      provider: Provider<Set<LoginSession>>,
      manager: AuthManager,
      lazy: Lazy<LoginManager>,
    ): LoginSessionManager = LoginSessionManager(dispatcher, provider, manager, lazy)
  }
}
