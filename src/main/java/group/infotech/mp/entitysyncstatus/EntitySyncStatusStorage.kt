/*
 * Declares storage for the sync status and last error of each entity, keyed by entity name, entity
 * id and an optional data id.
 */
package group.infotech.mp.entitysyncstatus

interface EntitySyncStatusStorage {

    fun setStatus(entity: String, entityId: Any, dataId: String?, value: EntitySyncStatus)

    /**
     * Here the status comes before dataId, unlike in setStatus.
     */
    fun setStatuses(entity: String, entityIds: Array<Any>, status: EntitySyncStatus, dataId: String?)

    fun setLastError(entity: String, entityId: Any, dataId: String?, lastError: String?, lastErrorData: String?)

    fun getStatus(entity: String, entityId: Any, dataId: String?): EntitySyncStatus?

    fun clearStatus(entity: String, entityId: Any?, dataId: String?)

    fun clearAll()
}
