/*
 * Checks LocationServiceImpl.register under Robolectric with fine location granted and GPS
 * enabled. Runnable::run runs callbacks on the calling thread, and Dispatchers.Unconfined starts
 * collecting at once, so each simulated location reaches received synchronously. Cancelling the
 * collecting coroutine stops delivery, so only the first location is recorded.
 */
package group.infotech.android.location

import com.belvirel.oek.sg.inspector.appComponent
import android.Manifest
import android.location.Location
import android.location.LocationManager
import group.infotech.android.activity.ActivityBackgroundManagerImpl
import group.infotech.android.permission.PermissionServiceImpl
import group.infotech.android.result.ActivityResultManagerImpl
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceImplTest {

    @Test
    fun `GPS updates reach the subscriber until it unsubscribes`() {
        val app = RuntimeEnvironment.getApplication()
        appComponent() // the app started, as its loggers need
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setLocationEnabled(true)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activities = ActivityBackgroundManagerImpl(app)
        // Runnable::run as the executor keeps location callbacks on the test thread, with no
        // waiting.
        val service = LocationServiceImpl(app, Runnable::run, PermissionServiceImpl(app, activities), ActivityResultManagerImpl.Background(activities))

        val received = mutableListOf<Pair<Double, Double>>()
        val subscription = CoroutineScope(Dispatchers.Unconfined).launch {
            service.register(102, 1.seconds, 5, false).collect { received += it.latitude to it.longitude }
        }
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.61 })
        // After cancelling, the second location at 56.0, 38.0 must not reach received.
        subscription.cancel()
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 56.0; longitude = 38.0 })

        assertEquals(listOf(55.75 to 37.61), received)
        // isLocationAvailable stays true while GPS is enabled and the permission is granted.
        assertEquals(true, service.isLocationAvailable())
    }
}
