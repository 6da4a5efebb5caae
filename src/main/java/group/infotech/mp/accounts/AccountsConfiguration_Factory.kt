/*
 * Builds AccountsConfiguration from the Config resolved through provider c on every get call.
 */
package group.infotech.mp.accounts

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider

class AccountsConfiguration_Factory(
  val c: Provider<Config>
) : Factory<AccountsConfiguration> {
  override fun `get`(): AccountsConfiguration = newInstance(c.get())

  public companion object {
    @JvmStatic
    fun create(c: Provider<Config>): AccountsConfiguration_Factory =
        AccountsConfiguration_Factory(c)

    // Wraps a Config in AccountsConfiguration.
    fun newInstance(config: Config): AccountsConfiguration = AccountsConfiguration(config)
  }
}
