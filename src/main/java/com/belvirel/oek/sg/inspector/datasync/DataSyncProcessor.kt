/*
 * Applies a data-sync payload to local tables. Issue rows are written first. Then, for each
 * inspection type, planned street parts are written to that type's table, but only for ids that
 * already exist locally. Ids missing locally clear the issues sync status. There is no transaction
 * here, so callers wrap the call in one.
 */
package com.belvirel.oek.sg.inspector.datasync

import group.infotech.android.sqlite.datarow.DataRowExtensionsKt
import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorage

class DataSyncProcessor(
    private val db: MpDatabase,
    private val syncStatusStorage: EntitySyncStatusStorage,
    private val tableRowRepository: TableRowRepository,
) {
    fun process(payload: DataSyncPayload) {

        payload.issues?.forEach { tableRowRepository.update("issues", it) }

        payload.inspection?.forEach { (type, data) ->
            val tableName = "planned_street_part_$type"
            val plannedParts = data.plannedStreetParts ?: emptyList()

            // Groups parts by the id read through property delegation on each row, so parts
            // sharing an id land in one list.
            val updatedProductTypesByLotId = plannedParts.groupBy {
                val id: Long by it
                id
            }

            if (updatedProductTypesByLotId.isNotEmpty()) {
                val tableExists =
                    db.query(
                        "select name from sqlite_master where type = 'table' and name = ?",
                        arrayOf(tableName),
                    ).any()
                // Checks that the table exists before its name goes into the SQL text below. A
                // failure throws IllegalArgumentException to the caller.
                require(tableExists) { "unknown table: $tableName" }

                // For example, keys 5 and 7 become "[5,7]". json_each expands that list, and only
                // the ids already stored come back, as Longs.
                val existingLotIds =
                    db.query(
                        "select id from $tableName where id in (select value from json_each(?))",
                        arrayOf(updatedProductTypesByLotId.keys.joinToString(",", "[", "]")),
                    ).mapTo(HashSet()) { (DataRowExtensionsKt.single(it) as Number).toLong() }

                // Only rows of lots that already exist locally are updated
                val updatedRows =
                    existingLotIds
                        .flatMap { updatedProductTypesByLotId.getValue(it) }

                updatedRows.forEach { tableRowRepository.update(tableName, it) }

                // For example, sent ids {5, 7} with local ids {5} leave {7}.
                val deletedLotIds = updatedProductTypesByLotId.keys - existingLotIds

                // Lots unknown locally: reset the issues sync status
                if (deletedLotIds.isNotEmpty()) {
                    // Cleared once per inspection type, however many ids are missing.
                    syncStatusStorage.clearStatus("issues", null, null)
                }
            }
        }
    }
}
