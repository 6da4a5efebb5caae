/*
 * Dagger factory for LoginViewModel that holds one provider per constructor argument. Its create
 * method wraps those providers into a factory, while newInstance calls the constructor directly
 * with ready values.
 */
package group.infotech.mp.login.ui

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.login.LoginManager
import kotlinx.coroutines.CoroutineScope

internal class LoginViewModel_Factory(
  private val scope: Provider<CoroutineScope>,
  private val loginManager: Provider<LoginManager>,
  private val loginUiConfiguration: Provider<LoginUiConfiguration>,
  private val keyValueStorage: Provider<KeyValueStorage>
) : Factory<LoginViewModel> {
  /**
   * Reads every provider on each call, so each get() builds a new LoginViewModel from whatever
   * instances the providers return at that moment.
   */
  override fun `get`(): LoginViewModel = newInstance(
      scope.get(), 
      loginManager.get(), 
      loginUiConfiguration.get(), 
      keyValueStorage.get())

  public companion object {
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      loginManager: Provider<LoginManager>,
      loginUiConfiguration: Provider<LoginUiConfiguration>,
      keyValueStorage: Provider<KeyValueStorage>
    ): LoginViewModel_Factory = LoginViewModel_Factory(scope, loginManager, loginUiConfiguration, keyValueStorage)

    public fun newInstance(
      scope: CoroutineScope,
      loginManager: LoginManager,
      loginUiConfiguration: LoginUiConfiguration,
      keyValueStorage: KeyValueStorage
    ): LoginViewModel = LoginViewModel(scope, loginManager, loginUiConfiguration, keyValueStorage)
  }
}
