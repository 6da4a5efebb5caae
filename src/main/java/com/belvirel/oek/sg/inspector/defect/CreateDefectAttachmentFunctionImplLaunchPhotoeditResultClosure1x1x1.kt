/*
 * Adds a map snapshot to a photo-edit Intent before it is used. The snapshot comes from
 * impl.takeMapSnapshotOrNull and is stored under the "photoedit_map_snapshot" extra.
 */
package com.belvirel.oek.sg.inspector.defect

import android.content.Intent

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope

class CreateDefectAttachmentFunctionImplLaunchPhotoeditResultClosure1x1x1(
    private val impl: CreateDefectAttachmentFunctionImpl,
    private val intent: Intent
) : suspend (CoroutineScope) -> Intent {
    override suspend fun invoke(scope: CoroutineScope): Intent {
        val snapshot = impl.takeMapSnapshotOrNull(1.seconds, 100)
        // This line is logged whether or not a snapshot was returned.
        impl.log.info("map snapshot taken")
        // Intent.putExtra returns the same Intent, so the caller gets back the original object
        // with the extra added.
        return intent.putExtra("photoedit_map_snapshot", snapshot)
    }
}
