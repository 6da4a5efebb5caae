/*
 * Hands out a CoroutineDispatcher for injection. It takes the AppCoroutineScope from its provider
 * and passes it to MIICPSingleton.INSTANCE.provideDispatcher, and a null result is turned into a
 * NullPointerException.
 */
package group.infotech.mp.infr

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher

internal class MIICPSingleton_A2Factory private constructor(
    private val coroutineScopeProvider: Provider<AppCoroutineScope>
) : Factory<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher {
        return a2(coroutineScopeProvider.get())
    }

    companion object {
        /**
         * a2 can be called directly with a scope, bypassing the provider; get itself reaches the
         * singleton through it.
         */
        fun a2(cs: AppCoroutineScope): CoroutineDispatcher {
            return Preconditions.checkNotNull(
                    MIICPSingleton.INSTANCE.provideDispatcher(cs),
                    "Cannot return null from a non-@Nullable @Provides method"
            )
        }

        @JvmStatic
        fun create(
            coroutineScopeProvider: Provider<AppCoroutineScope>
        ): MIICPSingleton_A2Factory =
                MIICPSingleton_A2Factory(coroutineScopeProvider)
    }
}
