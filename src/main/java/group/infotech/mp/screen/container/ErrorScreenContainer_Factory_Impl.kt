/*
 * Adapts ErrorScreenContainer_Factory to ErrorScreenContainer.Factory, with create(e) forwarding
 * to get(e). createFactoryProvider wraps one adapter in an InstanceFactory, so every lookup
 * through that provider gives the same adapter.
 */
package group.infotech.mp.screen.container

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class ErrorScreenContainer_Factory_Impl(
    private val delegateFactory: ErrorScreenContainer_Factory,
) : ErrorScreenContainer.Factory {
    public override fun create(e: Throwable): ErrorScreenContainer = delegateFactory.get(e)

    public companion object {
        @JvmStatic
        public fun createFactoryProvider(delegateFactory: ErrorScreenContainer_Factory): Provider<ErrorScreenContainer.Factory> =
            InstanceFactory.create(ErrorScreenContainer_Factory_Impl(delegateFactory))
    }
}
