/*
 * Provides a Class object for injection. It passes the HttpStatusExceptionTextResolver from its
 * provider to MIICPSingleton.INSTANCE.provideExceptionType and rejects a null result with a
 * NullPointerException.
 */
package group.infotech.mp.infr

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.infr.exceptiontextresolver.HttpStatusExceptionTextResolver

internal class MIICPSingleton_A5Factory private constructor(
    private val resolverProvider: Provider<HttpStatusExceptionTextResolver>
) : Factory<Class<*>> {
    override fun get(): Class<*> {
        return a5(resolverProvider.get())
    }

    companion object {
        /**
         * This uses an expression body, but the null check and message match the other provider
         * factories, so a null type fails the same way.
         */
        fun a5(
            resolver: HttpStatusExceptionTextResolver
        ): Class<*>  =
            Preconditions.checkNotNull(
                    MIICPSingleton.INSTANCE.provideExceptionType(resolver),
                    "Cannot return null from a non-@Nullable @Provides method"
            )

        @JvmStatic
        fun create(
            resolverProvider: Provider<HttpStatusExceptionTextResolver>
        ): MIICPSingleton_A5Factory =
            MIICPSingleton_A5Factory(resolverProvider)
    }
}
