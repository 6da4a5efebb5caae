/*
 * Holds the column adapters SQLDelight needs to store this table's UUID columns as text.
 */
package group.infotech.android.infotech.filestorage.state

import app.cash.sqldelight.ColumnAdapter
import java.util.UUID

/** The table sys_filestorage_files; its queries are in [StateStorageQueries]. */
public class Sys_filestorage_files {
    /**
     * Separate adapters for the id, upload job id and download job id columns.
     */
    public class Adapter(
        public val idAdapter: ColumnAdapter<UUID, String>,
        public val upload_job_idAdapter: ColumnAdapter<UUID, String>,
        public val download_job_idAdapter: ColumnAdapter<UUID, String>,
    )
}
