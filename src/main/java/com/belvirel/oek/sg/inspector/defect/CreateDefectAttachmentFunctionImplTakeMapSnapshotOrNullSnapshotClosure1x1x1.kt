package com.belvirel.oek.sg.inspector.defect

import android.graphics.Bitmap

import com.mapbox.maps.MapView

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes with the first non-null snapshot, or with null once all pending attempts have failed
class CreateDefectAttachmentFunctionImplTakeMapSnapshotOrNullSnapshotClosure1x1x1(
    private val continuation: Continuation<Bitmap?>,
    private val count: AtomicInteger
) : MapView.OnSnapshotReady {
    override fun onSnapshotReady(snapshot: Bitmap?) {
        if (snapshot != null) {
            // Zeroing lets only the first snapshot resume; later nulls then drop the count below
            // zero, never resuming twice.
            if (count.getAndSet(0) > 0) {
                continuation.resume(snapshot)
            }
        } else if (count.decrementAndGet() == 0) {
            continuation.resume(null)
        }
    }
}
