/*
 * Stores per-entity sync status and last-error rows through the sync status queries. After each
 * change it tells MpDatabase that the "sync_status" system table changed, passing the entity and
 * sync type. Status changes and clears are also sent to the DbStateChangeDebugger; error writes
 * are not.
 */
package group.infotech.mp.entitysyncstatus

import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.TableUpdate
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.entity.sync.status.Database
import group.infotech.mp.login.LogoutStep

class EntitySyncStatusStorageImpl(
    database: Database,
    private val db: MpDatabase,
    private val dbStateChangeDebugger: DbStateChangeDebugger
) : EntitySyncStatusStorage {
    /**
     * Every SQL call goes through this one query object.
     */
    private val queries = database.syncEntityStatusQueries

    override fun clearAll() {
        queries.deleteAll()
    }

    /**
     * Listeners get the entity and raw sync type, so a null sync type stays null here even though
     * it is stored as an empty string.
     */
    private fun notifyTable(entity: String, syncType: String?) {
        db.tableUpdated(
            TableUpdate.SystemTableUpdate(
                "sync_status",
                EntitySyncStatusTableUpdateMetadata(entity = entity, sync_type = syncType)
            )
        )
    }

    override fun setStatus(entity: String, id: Any, syncType: String?, status: EntitySyncStatus) {
        // A null sync type is written as an empty string, so getStatus must map it the same way to
        // find the row.
        queries.setStatus(entity, id.toString(), syncType.orEmpty(), status.name)
        debug("set-sync-status", entity, syncType, id, status)
        notifyTable(entity, syncType)
    }

    override fun clearStatus(entity: String, id: Any?, syncType: String?) {
        // The mix of null id and null sync type picks how wide the delete is: from one row up to
        // every row of the entity.
        if (id != null) {
            if (syncType != null)
                queries.clearStatus(entity, id.toString(), syncType)
            else queries.clearStatusEntityId(entity, id.toString())
        } else {
            if (syncType != null)
                queries.clearStatusEntitySync(entity, syncType)
            else queries.clearStatusEntity(entity)
        }
        // Debug and notify run even when no row matched.
        debug("clear-sync-status", entity, syncType, id, null)
        notifyTable(entity, syncType)
    }

    override fun setLastError(
        entity: String,
        id: Any,
        syncType: String?,
        lastErrorText: String?,
        lastErrorBody: String?
    ) {
        // A null sync type maps to an empty string, as in setStatus.
        queries.setLastError(entity, id.toString(), syncType.orEmpty(), lastErrorText, lastErrorBody)
        notifyTable(entity, syncType)
    }

    override fun setStatuses(
        entity: String,
        ids: Array<Any>,
        status: EntitySyncStatus,
        syncType: String?
    ) {
        // Throws IllegalArgumentException unless the caller has opened a transaction on db, so the
        // writes are grouped together.
        require(db.inTransaction()) { "not in transaction" }
        // Each setStatus call also debugs and notifies, so three ids give three per-id notices
        // plus the batch notice below: four table updates.
        ids.forEach {
            setStatus(entity, it, syncType, status)
        }
        debug("set-sync-statuses", entity, syncType, ids, status)
        notifyTable(entity, syncType)
    }

    override fun getStatus(entity: String, id: Any, syncType: String?): EntitySyncStatus {
        // Argument order differs from setStatus: the id comes before the entity.
        val status = queries.getStatus(id.toString(), entity, syncType.orEmpty()).executeAsOneOrNull()
        // A missing row gives NONE.
        return if (status != null) EntitySyncStatus.valueOf(status) ?: EntitySyncStatus.NONE else EntitySyncStatus.NONE
    }

    private fun debug(tag: String, entity: String, syncType: String?, id: Any?, status: EntitySyncStatus?) {
        dbStateChangeDebugger.debug(
            tag, entity, mapOf(
                "status" to status?.name,
                "sync_type" to syncType?.takeIf { it.isNotEmpty() },
                "id" to id
            )
        )
    }

    companion object

    /**
     * Logout step that wipes every stored status through clearAll.
     */
    class Logout(
        private val entitySyncStatusStorage: EntitySyncStatusStorage,
    ) : LogoutStep {
        override fun onLogout() {
            entitySyncStatusStorage.clearAll()
        }
    }
}
