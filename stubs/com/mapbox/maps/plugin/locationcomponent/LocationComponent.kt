// Stand-in for com.mapbox.maps.plugin.locationcomponent (Mapbox Maps SDK v10, not served): the location component of
// a map view. While enabled it takes locations and bearings from the app's LocationProvider and keeps the puck's
// latest position and bearing (the stand-in draws no puck), telling the viewport that follows the puck.
package com.mapbox.maps.plugin.locationcomponent

import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2
import java.util.WeakHashMap

interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)? = null)

    fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)? = null)
}

interface LocationConsumer2 : LocationConsumer {
    fun onAccuracyRadiusUpdated(vararg radius: Double, options: (ValueAnimator.() -> Unit)? = null)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)

    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}

class LocationComponentPlugin internal constructor() : LocationConsumer2 {
    private val settings = LocationComponentSettings()
    internal val settings2 = LocationComponentSettings2()
    private var provider: LocationProvider? = null
    private var registered: LocationProvider? = null
    internal var puck: Point? = null
    internal var puckBearing = 0.0
    internal val puckListeners = ArrayList<() -> Unit>()

    fun setLocationProvider(locationProvider: LocationProvider) {
        provider = locationProvider
        sync()
    }

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
        sync()
    }

    fun updateSettings2(block: LocationComponentSettings2.() -> Unit) {
        settings2.block()
    }

    private fun sync() {
        val wanted = provider.takeIf { settings.enabled }
        if (registered !== wanted) {
            registered?.unRegisterLocationConsumer(this)
            registered = wanted
            wanted?.registerLocationConsumer(this)
        }
    }

    /**
     * Only the last point counts and the animation options are ignored, whereas the SDK's puck
     * animates through every given point.
     */
    override fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)?) {
        puck = location.lastOrNull() ?: return
        puckListeners.toList().forEach { it() }
    }

    override fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)?) {
        puckBearing = bearing.lastOrNull() ?: return
        puckListeners.toList().forEach { it() }
    }

    /**
     * Accuracy radius updates are dropped here; the SDK uses them to draw the accuracy ring around
     * the puck.
     */
    override fun onAccuracyRadiusUpdated(vararg radius: Double, options: (ValueAnimator.() -> Unit)?) = Unit
}

private val plugins = WeakHashMap<MapView, LocationComponentPlugin>()

val MapView.location: LocationComponentPlugin
    get() = plugins.getOrPut(this) { LocationComponentPlugin() }

val MapView.location2: LocationComponentPlugin
    get() = location
