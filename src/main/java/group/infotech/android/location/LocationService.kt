/*
 * Contract for checking and enabling location access and for subscribing to location updates as a
 * flow.
 */
package group.infotech.android.location

import android.location.Location
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

interface LocationService {
    fun isLocationAvailable(): Boolean
    suspend fun makeLocationAvailable(): Boolean
    fun register(priority: Int, interval: Duration, minDistanceBetweenUpdates: Int, bootstrap: Boolean): Flow<Location>
}
