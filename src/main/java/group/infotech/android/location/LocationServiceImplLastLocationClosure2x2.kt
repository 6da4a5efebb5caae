/*
 * Adapts a coroutine continuation to an androidx Consumer, resuming the suspended caller with
 * whatever location the callback delivers, including null.
 */
package group.infotech.android.location

import android.location.Location
import androidx.core.util.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LocationServiceImplLastLocationClosure2x2(
    private val continuation: CancellableContinuation<Location?>
) : Consumer<Location?> {

    override fun accept(value: Location?) = continuation.resume(value)

}
