/*
 * An SQLite database that also has a flow of table updates and a way to report one.
 */
package group.infotech.mp.db

import group.infotech.android.sqlite.SQLiteSimpleDatabase

import kotlinx.coroutines.flow.Flow

interface MpDatabase : SQLiteSimpleDatabase {

    val tableUpdates: Flow<TableUpdate>

    fun tableUpdated(update: TableUpdate)
}
