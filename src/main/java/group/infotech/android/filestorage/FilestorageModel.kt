/*
 * Creates file UUIDs and tells whether a download status is terminal.
 */
package group.infotech.android.filestorage

import java.util.UUID

/**
 * A null source yields a random UUID, and a malformed one throws from UUID.fromString.
 */
fun filestorageFileId(source: String? = null) = source?.let { UUID.fromString(it) } ?: UUID.randomUUID()

internal val FileState.downloadFinished
  get() = downloadStatus == "SUCCEEDED" || downloadStatus == "FAILED" || downloadStatus == "CANCELLED"
