/*
 * Builds Oauth2TokenRepository from a KeyValueStorage provider. Each call to get takes a storage
 * from the provider and passes it to newInstance, which calls the constructor directly.
 */
package group.infotech.mp.auth.oauth2

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.kv.KeyValueStorage

public class Oauth2TokenRepository_Factory private constructor(
  private val kv: Provider<KeyValueStorage>,
) : Factory<Oauth2TokenRepository> {

  override fun get(): Oauth2TokenRepository {
    return newInstance(kv.get())
  }

  public companion object {
    @JvmStatic
    public fun create(kv: Provider<KeyValueStorage>): Oauth2TokenRepository_Factory {
      return Oauth2TokenRepository_Factory(kv)
    }

    public fun newInstance(kv: KeyValueStorage): Oauth2TokenRepository {
      return Oauth2TokenRepository(kv)
    }
  }
}
