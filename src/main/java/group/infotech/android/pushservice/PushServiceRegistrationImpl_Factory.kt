/*
 * Builds PushServiceRegistrationImpl for Dagger from five providers. get() resolves the coroutine
 * scope, Context and KeyValueStorage at once, but forwards the PushServiceApiFactory and
 * topics-provider set as providers, leaving it to the registration code to decide when to fetch
 * them. create only stores the providers, and newInstance calls the constructor.
 */
package group.infotech.android.pushservice

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.pushservice.api.PushServiceApiFactory
import kotlinx.coroutines.CoroutineScope

class PushServiceRegistrationImpl_Factory(
  private val scope: Provider<CoroutineScope>,
  private val ctx: Provider<Context>,
  private val pushServiceApiFactory: Provider<PushServiceApiFactory>,
  private val topicsProviders: Provider<Set<@JvmSuppressWildcards TopicsProvider>>,
  private val keyValueStorage: Provider<KeyValueStorage>
) : Factory<PushServiceRegistrationImpl> {
  /**
   * Passing these two providers unresolved works because dagger.internal.Provider is accepted
   * where newInstance expects javax.inject.Provider.
   */
  override fun `get`(): PushServiceRegistrationImpl = newInstance(
    scope.get(),
            ctx.get(), pushServiceApiFactory,
            topicsProviders,
            keyValueStorage.get())

  companion object {
    @JvmStatic
    fun create(
      scope: Provider<CoroutineScope>,
      ctx: Provider<Context>,
      pushServiceApiFactory: Provider<PushServiceApiFactory>,
      topicsProviders: Provider<Set<@JvmSuppressWildcards TopicsProvider>>,
      keyValueStorage: Provider<KeyValueStorage>
    ): PushServiceRegistrationImpl_Factory = PushServiceRegistrationImpl_Factory(
      scope,
            ctx, pushServiceApiFactory,
            topicsProviders,
            keyValueStorage)

    // The out Iterable bound lets a provider of a Set of TopicsProvider be passed here.
    fun newInstance(
      scope: CoroutineScope,
            ctx: Context,
            pushServiceApi: javax.inject.Provider<PushServiceApiFactory>,
            topicsProviders: javax.inject.Provider<out Iterable<TopicsProvider>>,
            keyValueStorage: KeyValueStorage
    ): PushServiceRegistrationImpl = PushServiceRegistrationImpl(scope,
            ctx, pushServiceApi, topicsProviders, keyValueStorage)
  }
}
