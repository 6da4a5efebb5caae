/*
 * Queries several location providers at once, launching one child coroutine per provider in the
 * given scope. A non-null location is stored in the shared AtomicReference, and then the whole
 * scope is cancelled.
 */
package group.infotech.android.location

import android.location.Location
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LocationServiceImplGetLastLocationFromProvidersClosure2x1(
    private val providers: List<String>,
    private val impl: LocationServiceImpl,
    private val firstLocation: AtomicReference<Location?>
) : suspend (CoroutineScope) -> Unit {

    // Queries every provider in parallel; the first non-null location wins and cancels the rest.
    override suspend operator fun invoke(scope: CoroutineScope) {
        providers.forEach { provider ->
            scope.launch {
                impl.lastLocation(provider)
                    .also { impl.log.trace("Location from {} is {}", provider, it) }
                    ?.let {
                        // The location is stored before cancelling, so it is already saved when
                        // the scope and this coroutine are torn down.
                        firstLocation.set(it)
                        scope.cancel()
                    }
            }
        }
    }

}
