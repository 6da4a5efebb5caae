/*
 * Declares the SQLDelight database that exposes the filestorage state queries. Its companion hands
 * out the schema and builds instances, both by delegating to the generated implementation.
 */
package group.infotech.android.infotech.filestorage

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import group.infotech.android.infotech.filestorage.infrimpl.DatabaseImpl
import group.infotech.android.infotech.filestorage.infrimpl.DatabaseImplKt
import group.infotech.android.infotech.filestorage.state.StateStorageQueries
import group.infotech.android.infotech.filestorage.state.Sys_filestorage_files

public interface Database : Transacter {
    public val stateStorageQueries: StateStorageQueries

    public companion object {
        public val Schema: SqlSchema<QueryResult<Unit>>
            get() = DatabaseImpl.Schema

        /**
         * Needs the column adapters for sys_filestorage_files so that its UUID columns can be
         * converted to and from text.
         */
        public operator fun invoke(driver: SqlDriver, sys_filestorage_filesAdapter: Sys_filestorage_files.Adapter): Database =
            DatabaseImplKt.newInstance(driver, sys_filestorage_filesAdapter)
    }
}
