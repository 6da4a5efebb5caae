/*
 * Provides an Executor for injection. It passes the AppCoroutineScope from its provider to
 * MIICPSingleton.INSTANCE.provideExecutor and rejects a null result with a NullPointerException.
 */
package group.infotech.mp.infr

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.concurrent.Executor

internal class MIICPSingleton_A3Factory private constructor(
    private val coroutineScopeProvider: Provider<AppCoroutineScope>
) : Factory<Executor> {
    override fun get(): Executor {
        return a3(coroutineScopeProvider.get())
    }

    companion object {
        fun a3(scope: AppCoroutineScope): Executor {
            return Preconditions.checkNotNull(
                    MIICPSingleton.INSTANCE.provideExecutor(scope),
                    "Cannot return null from a non-@Nullable @Provides method"
            )
        }

        /**
         * create is the only way to build this factory because the constructor is private. It
         * stores the provider without calling it.
         */
        @JvmStatic
        fun create(
            coroutineScopeProvider: Provider<AppCoroutineScope>
        ): MIICPSingleton_A3Factory =
                MIICPSingleton_A3Factory(coroutineScopeProvider)
    }
}
