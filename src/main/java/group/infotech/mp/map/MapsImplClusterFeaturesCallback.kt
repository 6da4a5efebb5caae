/*
 * Bridges a feature-extension query callback, such as a cluster lookup, to a suspended coroutine
 * by resuming its continuation with the result.
 */
package group.infotech.mp.map

import com.mapbox.bindgen.Expected
import com.mapbox.maps.FeatureExtensionValue
import com.mapbox.maps.QueryFeatureExtensionCallback
import kotlin.coroutines.Continuation

internal class MapsImplClusterFeaturesCallback(
    private val continuation: Continuation<Expected<String, FeatureExtensionValue>>
) : QueryFeatureExtensionCallback {
    override fun `run`(expected: Expected<String, FeatureExtensionValue>) {
        // Errors stay inside the Expected and are never thrown into the resumed coroutine.
        continuation.resumeWith(Result.success(expected))
    }
}
