/*
 * Builds AccountsAuthenticator instances for the dependency graph. get resolves the code flow
 * builder and API immediately but passes the configuration and device API providers through as
 * they are, matching the constructor, which calls get on them only when a token operation runs.
 */
package group.infotech.mp.accounts

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.backend.api.MpBackendDeviceApi

class AccountsAuthenticator_Factory(
  val codeFlowBuilder: Provider<CodeFlowBuilder>,
  val codeFlowApi: Provider<CodeFlowApi>,
  val config: Provider<AccountsConfiguration>,
  val mpBackendDeviceApi: Provider<MpBackendDeviceApi>
) : Factory<AccountsAuthenticator> {
  /**
   * Each call resolves fresh codeFlowBuilder and codeFlowApi values from their providers.
   */
  override fun `get`(): AccountsAuthenticator = newInstance(codeFlowBuilder.get(), codeFlowApi.get(),
      config, mpBackendDeviceApi)

  public companion object {
    @JvmStatic
    fun create(
      codeFlowBuilder: Provider<CodeFlowBuilder>,
      codeFlowApi: Provider<CodeFlowApi>,
      config: Provider<AccountsConfiguration>,
      mpBackendDeviceApi: Provider<MpBackendDeviceApi>
    ): AccountsAuthenticator_Factory = AccountsAuthenticator_Factory(codeFlowBuilder, codeFlowApi,
        config, mpBackendDeviceApi)

    fun newInstance(
      codeFlowBuilder: CodeFlowBuilder,
      codeFlowApi: CodeFlowApi,
      config: Provider<AccountsConfiguration>,
      mpBackendDeviceApi: Provider<MpBackendDeviceApi>
    ): AccountsAuthenticator = AccountsAuthenticator(codeFlowBuilder, codeFlowApi, config,
        mpBackendDeviceApi)
  }
}
