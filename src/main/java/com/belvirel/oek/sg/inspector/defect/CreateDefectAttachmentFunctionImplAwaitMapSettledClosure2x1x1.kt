/*
 * Suspends the calling coroutine until the Mapbox map on impl reports that it is idle, and resumes
 * on an idle event. The idle listener is added to impl's map, and it is removed only when the job
 * of the passed scope completes.
 */
package com.belvirel.oek.sg.inspector.defect

import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine

class CreateDefectAttachmentFunctionImplAwaitMapSettledClosure2x1x1(
    private val impl: CreateDefectAttachmentFunctionImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { cont ->
            val listener: (MapIdleEventData) -> Unit = { cont.resume(Unit) }
            impl.globalMap.mapboxMap.addOnMapIdleListener(listener)
            // The idle listener is detached once the enclosing job completes
            scope.coroutineContext.job.invokeOnCompletion {
                impl.globalMap.mapboxMap.removeOnMapIdleListener(listener)
            }
        }
    }
}
