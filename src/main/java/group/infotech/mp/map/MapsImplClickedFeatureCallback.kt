/*
 * Bridges a rendered-feature query callback to a suspended coroutine by resuming its continuation
 * with the query outcome.
 */
package group.infotech.mp.map

import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueryFeaturesCallback
import kotlin.coroutines.Continuation

internal class MapsImplClickedFeatureCallback(
    private val continuation: Continuation<Expected<String, List<QueriedRenderedFeature>>>
) : QueryFeaturesCallback {
    override fun `run`(expected: Expected<String, List<QueriedRenderedFeature>>) {
        // Both error and value outcomes go through Result.success, so the caller inspects the
        // Expected instead of catching an exception.
        continuation.resumeWith(Result.success(expected))
    }
}
