/*
 * Fetches the current user from the device API and flattens its roles.
 */
package group.infotech.mp.accounts

import group.infotech.mp.backend.api.MpBackendDeviceApi
import group.infotech.mp.user.UserProvider
import javax.inject.Inject
import javax.inject.Provider

class AccountsUserProvider @Inject constructor(
  private val mpBackendDeviceApi: Provider<MpBackendDeviceApi>
): UserProvider {
  override suspend fun provideUser(): Map<String, Any?> {
    val user = mpBackendDeviceApi.get().currentUser()
    // Replaces roles with their names, so [{name: "admin"}, {name: null}] becomes ["admin"]; a
    // non-list roles value becomes null.
    return user + ("roles" to (user["roles"] as? List<Map<String, Any?>>)?.mapNotNull { it["name"]?.toString() })
  }
}
