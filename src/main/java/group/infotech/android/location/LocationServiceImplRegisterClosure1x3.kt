/*
 * Teardown callback that logs, then removes the given listener from the service's location manager
 * through LocationManagerCompat.
 */
package group.infotech.android.location

import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat

class LocationServiceImplRegisterClosure1x3(
    private val impl: LocationServiceImpl,
    private val listener: LocationListenerCompat
) : () -> Unit {

    override fun invoke() = impl.run {
        log.trace("removeUpdates")
        LocationManagerCompat.removeUpdates(lm, listener)
    }

}
