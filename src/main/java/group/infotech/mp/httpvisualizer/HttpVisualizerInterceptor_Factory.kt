/*
 * Dagger factory that builds a HttpVisualizerInterceptor from a HttpVisualizerManager. get pulls a
 * manager from the stored provider and passes it to newInstance. create wraps a provider.
 * newInstance takes a manager that is already built.
 */
package group.infotech.mp.httpvisualizer

import dagger.internal.Factory
import dagger.internal.Provider

public class HttpVisualizerInterceptor_Factory(
    private val httpVisualizerManager: Provider<@JvmSuppressWildcards
        HttpVisualizerManager>,
) : Factory<HttpVisualizerInterceptor> {
    /**
     * Each call constructs a new interceptor.
     */
    public override fun `get`(): HttpVisualizerInterceptor =
        newInstance(httpVisualizerManager.get())

    public companion object {
        @JvmStatic
        public fun create(httpVisualizerManager: Provider<@JvmSuppressWildcards
        HttpVisualizerManager>): HttpVisualizerInterceptor_Factory =
            HttpVisualizerInterceptor_Factory(httpVisualizerManager)

        public fun newInstance(httpVisualizerManager: HttpVisualizerManager):
                HttpVisualizerInterceptor = HttpVisualizerInterceptor(httpVisualizerManager)
    }
}
