/*
 * Links an Android CancellationSignal to a coroutine, so cancelling the signal also cancels the
 * continuation that is waiting for a location.
 */
package group.infotech.android.location

import android.location.Location
import android.os.CancellationSignal
import kotlinx.coroutines.CancellableContinuation

class LocationServiceImplLastLocationClosure2x1(
    private val continuation: CancellableContinuation<Location?>
) : CancellationSignal.OnCancelListener {

    override fun onCancel() {
        continuation.cancel()
    }

}
