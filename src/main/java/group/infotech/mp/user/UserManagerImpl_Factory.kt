/*
 * Dagger uses this factory to build UserManagerImpl. get() resolves the provider set and the
 * storage from their Providers on each call and passes them to newInstance, so each get() returns
 * a new manager.
 */
package group.infotech.mp.user

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage

public class UserManagerImpl_Factory(
    private val userProviders: Provider<Set<UserProvider>>,
    private val keyValueStorage: Provider<KeyValueStorage>
) : Factory<UserManagerImpl> {
    public override fun `get`(): UserManagerImpl = newInstance(userProviders.`get`(),
        keyValueStorage.`get`())

    public companion object {
        // create only wraps the two Providers; nothing is resolved until get() is called.
        @JvmStatic
        public fun create(userProviders: Provider<Set<UserProvider>>,
                          keyValueStorage: Provider<KeyValueStorage>): UserManagerImpl_Factory =
            UserManagerImpl_Factory(userProviders, keyValueStorage)

        public fun newInstance(userProviders: Set<UserProvider>, storage: KeyValueStorage):
                UserManagerImpl = UserManagerImpl(userProviders, storage)
    }
}
