/*
 * Feeds map location consumers from a location service and a compass. Each registered consumer
 * gets its own coroutine. That coroutine takes two updates from one registration, then switches to
 * a continuing one, and pushes each fix's point to every registered consumer. The fix's bearing is
 * pushed only when moving faster than the threshold. Otherwise compass readings supply the
 * bearing, but only to that coroutine's consumer.
 */
package group.infotech.mp.map

import android.content.Context
import android.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer2
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import group.infotech.android.location.LocationService
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.withIndex
import org.slf4j.LoggerFactory

class LocationProviderImpl @Inject constructor(
        val ctx: Context,
        val scope: CoroutineScope,
        val locationService: LocationService
) : LocationProvider {

    /**
     * Maps each consumer to its collecting job; the keys are also the set notified by
     * notifyLocationUpdates.
     */
    private val consumers: HashMap<LocationConsumer, Job> = HashMap()

    private val log = LoggerFactory.getLogger(LocationProviderImpl::class.java)

    /**
     * Lazy, so the compass engine is built on first registration only.
     */
    private val compassEngine by lazy { LocationCompassEngine(ctx) }

    override fun registerLocationConsumer(consumer: LocationConsumer) {
        // Cancels any earlier job so re-registering never leaves two coroutines running for one
        // consumer.
        consumers.remove(consumer)?.cancel()
        consumers[consumer] = scope.launch {

            // Written by the collector and read by the compass listener, which is how the speed
            // test reaches compass readings.
            var lastLocation: Location? = null
            var lastBearing = 0
            // about 4 km/h, in m/s
            val speedThreshold = 1.1F

            try {

                val compassListener = LocationCompassEngine.CompassListener { bearing ->

                    val intBearing = bearing.toInt()

                    try {
                        // Compass bearing is used only when slow or speed is unknown, and only
                        // after a change of more than 15 degrees. With speed 0.5, lastBearing 0
                        // and a reading of 20, the bearing is sent; a reading of 10 is dropped.
                        if ((lastLocation == null || !lastLocation!!.hasSpeed() || !(lastLocation!!.speed > speedThreshold)) && abs(intBearing - lastBearing) > 15) {
                            consumer.onBearingUpdated(*doubleArrayOf(intBearing.toDouble())) {
                                duration = 0
                            }
                            lastBearing = intBearing
                        }
                    } catch (ex: Throwable) {
                        log.error(ex.message, ex)
                    }

                }


                compassEngine.addCompassListener(compassListener)

                // Runs on cancel or completion, so unregistering also detaches this listener.
                coroutineContext.job.invokeOnCompletion {
                    compassEngine.removeCompassListener(compassListener)
                }

                // flattenConcat starts activeFlow only after passiveFlow completes, which take(2)
                // forces after two items.
                val passiveFlow = locationService.register(100, 1.seconds, 0, true).take(2)
                val activeFlow = locationService.register(102, 1.seconds, 5, false)
                flowOf(passiveFlow, activeFlow).flattenConcat().filterIsInstance<Location>().run {
                    if (log.isDebugEnabled) withIndex().map { (index, location) ->
                        log.debug("$index $location")
                        location
                    } else this
                }.also {
                    log.debug("Starting location collect")
                }.collect(FlowCollector {
                    lastLocation = it
                    // Speed 2.0 gives true, so the fix's bearing is sent; speed 1.0 or no speed
                    // leaves bearing to the compass.
                    notifyLocationUpdates(it, it.hasSpeed() && it.speed > speedThreshold)
                })
            } catch (ex: Throwable) {
                // Cancellation comes from unregistering or re-registering, so it is not logged.
                if (ex !is CancellationException) {
                    log.error(ex.message, ex)
                }
            }
        }
    }

    override fun unRegisterLocationConsumer(consumer: LocationConsumer) {
        consumers.remove(consumer)?.cancel()
    }

    private fun notifyLocationUpdates(
            location: Location, updateBearing: Boolean
    ) {

        // Altitude is included only when the fix has one.
        val point = if (location.hasAltitude()) Point.fromLngLat(
                location.longitude,
                location.latitude,
                location.altitude
        ) else Point.fromLngLat(location.longitude, location.latitude)

        consumers.keys.forEach { consumer ->

            consumer.onLocationUpdated(*arrayOf(point))

            if (updateBearing) {
                consumer.onBearingUpdated(*doubleArrayOf(location.bearing.toDouble()))
            }

            // Only LocationConsumer2 accepts accuracy radius.
            if (consumer is LocationConsumer2) {
                consumer.onAccuracyRadiusUpdated(*doubleArrayOf(location.accuracy.toDouble()))
            }
        }


    }

}
