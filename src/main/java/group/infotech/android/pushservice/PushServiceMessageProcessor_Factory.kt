/*
 * Builds PushServiceMessageProcessor for Dagger from a Moshi provider and a provider of processors
 * keyed by string, resolving both in get() and passing them to the constructor through
 * newInstance.
 */
package group.infotech.android.pushservice

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Provider

class PushServiceMessageProcessor_Factory(
  private val moshi: Provider<Moshi>,
  private val processors: Provider<Map<String, @JvmSuppressWildcards javax.inject.Provider<PushMessageProcessor<*>>>>
) : Factory<PushServiceMessageProcessor> {
  override fun `get`(): PushServiceMessageProcessor = newInstance(moshi.get(), processors.get())

  companion object {
    @JvmStatic
    fun create(moshi: Provider<Moshi>,
        processors: Provider<Map<String, @JvmSuppressWildcards javax.inject.Provider<PushMessageProcessor<*>>>>):
        PushServiceMessageProcessor_Factory = PushServiceMessageProcessor_Factory(moshi, processors)

    // Map values stay javax.inject.Provider instances, so no PushMessageProcessor is created here;
    // only the map itself is fetched.
    fun newInstance(moshi: Moshi, processors: Map<String, javax.inject.Provider<PushMessageProcessor<*>>>):
        PushServiceMessageProcessor = PushServiceMessageProcessor(moshi, processors)
  }
}
