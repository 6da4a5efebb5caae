/*
 * Suspend lambda that ignores its coroutine scope argument and returns the service's last location
 * gathered from its providers.
 */
package group.infotech.android.location

import android.location.Location
import kotlinx.coroutines.CoroutineScope

class LocationServiceImplRegisterLastLocationFromProvidersClosure1x1(
    private val impl: LocationServiceImpl
) : suspend (CoroutineScope) -> Location? {
    override suspend operator fun invoke(scope: CoroutineScope): Location? = impl.getLastLocationFromProviders()
}
