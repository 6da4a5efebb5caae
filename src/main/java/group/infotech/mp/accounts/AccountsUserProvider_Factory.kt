/*
 * Builds AccountsUserProvider instances, passing the device API provider through unresolved so the
 * API is fetched only when a user is requested.
 */
package group.infotech.mp.accounts

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.backend.api.MpBackendDeviceApi

class AccountsUserProvider_Factory(
  val mpBackendDeviceApi: Provider<MpBackendDeviceApi>
) : Factory<AccountsUserProvider> {
  /**
   * No get here: the constructor takes the Provider and calls it inside provideUser.
   */
  override fun `get`(): AccountsUserProvider = newInstance(mpBackendDeviceApi)

  public companion object {
    @JvmStatic
    fun create(mpBackendDeviceApi: Provider<MpBackendDeviceApi>): AccountsUserProvider_Factory =
        AccountsUserProvider_Factory(mpBackendDeviceApi)

    fun newInstance(mpBackendDeviceApi: Provider<MpBackendDeviceApi>): AccountsUserProvider =
        AccountsUserProvider(mpBackendDeviceApi)
  }
}
