/*
 * Supplies ForegroundServiceManagerImpl instances to Dagger from a Context provider, which is read
 * again on every get call.
 */
package group.infotech.android.foregroundservice

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.ScopeMetadata

@ScopeMetadata
class ForegroundServiceManagerImpl_Factory(private val ctx: Provider<Context>) :
    Factory<ForegroundServiceManagerImpl> {
    /**
     * Each call constructs a fresh instance, and nothing is cached here.
     */
    override fun get(): ForegroundServiceManagerImpl =
        newInstance(ctx.get())

    companion object {
        @JvmStatic
        fun create(ctx: Provider<Context>): ForegroundServiceManagerImpl_Factory =
            ForegroundServiceManagerImpl_Factory(ctx)

        // Takes an already resolved Context, so callers can skip the provider.
        fun newInstance(ctx: Context): ForegroundServiceManagerImpl =
            ForegroundServiceManagerImpl(ctx)
    }
}
