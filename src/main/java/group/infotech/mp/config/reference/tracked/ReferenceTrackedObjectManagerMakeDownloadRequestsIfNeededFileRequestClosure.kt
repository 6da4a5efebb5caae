/*
 * Packages one file refresh as a no-argument suspend function that downloads and parses a tracked
 * object's file, then stores its update date.
 */
package group.infotech.mp.config.reference.tracked

import group.infotech.mp.config.reference.tracked.`object`.TrackedObjectMeta

class ReferenceTrackedObjectManagerMakeDownloadRequestsIfNeededFileRequestClosure(
    val downloadAndParseFile: suspend (TrackedObjectMeta) -> Unit,
    val tracked: TrackedObjectMeta,
    val manager: ReferenceTrackedObjectManager,
    val referenceCode: String,
    val type: String,
    val fileUpdateDate: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        downloadAndParseFile(tracked)

        // Reached only when parsing returns normally, so a thrown error leaves the stored date
        // unchanged.
        manager.updateDelta(
            configUrl = referenceCode,
            objectCode = type,
            objectUpdateDate = fileUpdateDate
        )
    }
}
