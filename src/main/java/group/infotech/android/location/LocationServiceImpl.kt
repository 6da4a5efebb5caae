/*
 * Supplies device locations as a coroutine Flow and as one-shot queries, and asks for
 * fine-location permission and for location to be switched on in system settings before either is
 * used. register runs checkPermission, then checkAvailable, and can emit quick bootstrap fixes
 * before it subscribes to GPS updates, which last until the collector stops. Both prompts go
 * through one Mutex, so concurrent callers never open two prompts at once. lastLocation caches the
 * newest fix seen by the bootstrap path or by the update listener. When a check fails it throws
 * CancellationException, and makeLocationAvailable turns that into false.
 */
package group.infotech.android.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import group.infotech.android.permission.PermissionService
import group.infotech.android.result.ActivityResultManager
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LocationServiceImpl(
    private val ctx: Context,
    private val executor: Executor,
    private val permissions: PermissionService,
    private val activityResultManager: ActivityResultManager
) : LocationService {

    val log: Logger = LoggerFactory.getLogger(LocationServiceImpl::class.java)
    /**
     * Resolved on first use; the `!!` throws if the system returns no LocationManager.
     */
    val lm by lazy(LazyThreadSafetyMode.NONE) {
        ctx.getSystemService(LocationManager::class.java)!!
    }
    /**
     * Held while the permission request or the settings screen is open, so a second caller waits
     * and then re-checks instead of prompting again.
     */
    private val checkMutex: Mutex = Mutex()
    @Volatile private var lastLocation: Location? = null

    override fun register(
        priority: Int,
        interval: Duration,
        minDistanceBetweenUpdates: Int,
        bootstrap: Boolean
    ): Flow<Location> {
        return callbackFlow {
            if(log.isTraceEnabled) {
                coroutineContext.job.invokeOnCompletion {
                    log.trace("location register flow is completed", it)
                }
            }
            checkPermission()
            checkAvailable()
            // Bootstrap can emit up to two fixes: the cached one at once, then a provider fix if
            // one arrives within 2 seconds. If the 2 seconds pass first, nothing more is sent
            // before live updates begin.
            if (bootstrap) {
                lastLocation?.let {
                    send(it)
                }
                withTimeoutOrNull(2.seconds) {
                    getLastLocationFromProviders()
                }?.let {
                    lastLocation = it
                    send(it)
                }
            }
            // The interval is passed in milliseconds, so 5.seconds becomes 5000; priority is used
            // as the request quality.
            val request = LocationRequestCompat
                .Builder(interval.inWholeMilliseconds)
                .setMinUpdateDistanceMeters(minDistanceBetweenUpdates.toFloat())
                .setQuality(priority)
                .build()

            log.trace("registering for updates")
            // The listener is not suspending, so it uses trySend; when the channel buffer is full
            // the fix is dropped but is still cached.
            val locationListenerCompat = LocationListenerCompat {
                lastLocation = it
                trySend(it)
            }
            LocationManagerCompat.requestLocationUpdates(
                lm,
                LocationManager.GPS_PROVIDER,
                request,
                executor,
                locationListenerCompat
            )
            log.trace("waiting for close")
            // Suspends until the collector cancels or the channel closes, then unregisters the
            // listener so GPS updates stop.
            awaitClose {
                log.trace("closing location flow")
                LocationManagerCompat.removeUpdates(lm, locationListenerCompat)
            }
        }
    }

    /**
     * Only reports the current state and never prompts.
     */
    override fun isLocationAvailable(): Boolean =
        LocationManagerCompat.isLocationEnabled(lm) &&
                permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Any exception from either check, including a denial, gives false.
     */
    override suspend fun makeLocationAvailable(): Boolean {
        return runCatching {
            checkPermission()
            checkAvailable()
            true
        }.getOrElse {
            false
        }
    }

    suspend fun getLastLocationFromProviders(): Location? {

        log.trace("getLastLocation")
        return runCatching {
            // All providers are queried at the same time, so this order affects only launch order.
            // FUSED is available only from API 31.
            val providers = buildList {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    add(LocationManager.FUSED_PROVIDER)
                }
                add(LocationManager.GPS_PROVIDER)
                add(LocationManager.NETWORK_PROVIDER)
                add(LocationManager.PASSIVE_PROVIDER)
            }
            var result: Location? = null
            try {
                // Queries all providers at once; the first one with a location cancels the others
                coroutineScope {
                    providers.forEach { provider ->
                        launch {
                            // Each child writes the shared result. The first non-null fix cancels
                            // the whole scope, which stops the others, and the resulting
                            // CancellationException is caught below. If every provider returns
                            // null, the scope ends normally with null.
                            result = lastLocation(provider)
                            if(result != null) {
                                this@coroutineScope.cancel()
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // expected once a provider delivered a location
            }
            return result
        }.getOrElse {
            log.trace("getLastLocation error", it)
            null
        }
    }

    private suspend fun checkAvailable() {
        log.trace("checkAvailable")
        if (!LocationManagerCompat.isLocationEnabled(lm)) {
            checkMutex.withLock {
                if (!LocationManagerCompat.isLocationEnabled(lm)) {
                    val locationSourceSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    activityResultManager.requestResult(StartActivityForResult(), locationSourceSettingsIntent)
                }
            }
        }

        // Checked again after the settings screen returns, because the user may have left location
        // off. The GPS provider is also required, because register subscribes to it.
        if (!LocationManagerCompat.isLocationEnabled(lm)
            || !LocationManagerCompat.hasProvider(
                lm, LocationManager.GPS_PROVIDER
            )
        ) {
            throw CancellationException()
        }
    }

    private suspend fun checkPermission() {
        log.trace("checkPermission")
        if (permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return
        }

        checkMutex.withLock {
            // Checked again under the lock, because another caller may have been granted
            // permission while this one waited.
            if (permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return
            }
            val result = permissions.request(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            if (result) {
                return
            }
        }

        // Reached only when the user denies the permission request.
        throw CancellationException()
    }

    /**
     * Below API 30 this returns the provider's cached fix without waiting. From API 30 it waits
     * for a fresh fix, and the callback may deliver null.
     */
    suspend fun lastLocation(provider: String): Location? = if (Build.VERSION.SDK_INT < 30) {
        lm.getLastKnownLocation(provider)
    } else {
        suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            // If the signal is cancelled, the waiting coroutine is cancelled too, instead of
            // waiting for a callback.
            cancellationSignal.setOnCancelListener {
                continuation.cancel()
            }
            LocationManagerCompat.getCurrentLocation(
                lm,
                provider,
                cancellationSignal,
                executor
            ) {
                continuation.resume(it)
            }
        }
    }
}
