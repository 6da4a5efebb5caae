/*
 * Exposes ScreenContainerCoroutineScope_Factory as ScreenContainerCoroutineScope.Factory, with
 * create(parent) forwarding to get(parent). createFactoryProvider holds a single adapter in an
 * InstanceFactory, so the provider always returns that instance, while each create still builds a
 * new scope.
 */
package group.infotech.mp.screen.container

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

public class ScreenContainerCoroutineScope_Factory_Impl(
    private val delegateFactory: ScreenContainerCoroutineScope_Factory,
) : ScreenContainerCoroutineScope.Factory {
    public override fun create(parent: CoroutineScope): ScreenContainerCoroutineScope = delegateFactory.get(parent)

    public companion object {
        @JvmStatic
        public fun createFactoryProvider(delegateFactory: ScreenContainerCoroutineScope_Factory): Provider<ScreenContainerCoroutineScope.Factory> =
            InstanceFactory.create(ScreenContainerCoroutineScope_Factory_Impl(delegateFactory))
    }
}
