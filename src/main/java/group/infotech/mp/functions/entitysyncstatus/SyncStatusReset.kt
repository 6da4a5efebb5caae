/*
 * Sets or clears the stored sync status of an entity when run as the "set-sync-status" function.
 * The Factory reads the entity name, an optional entity-id key, an optional sync type and an
 * optional status name into F. execute looks the id up in the MpContext. It then clears the status
 * in EntitySyncStatusStorage when no status was configured, and otherwise sets it.
 */
package group.infotech.mp.functions.entitysyncstatus

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorage
import group.infotech.mp.json.getStringOrNull as jsonStringOrNull

class SyncStatusReset : FunctionImplBase {
    val syncStatusStorage: EntitySyncStatusStorage

    constructor(
        syncStatusStorage: EntitySyncStatusStorage,
        context: FunctionImplContext
    ) : super(context) {
        this.syncStatusStorage = syncStatusStorage
    }

    override suspend fun execute(context: MpContext) {
        val function = this.function as F
        // entityId is a key into the context, not the id itself. With no key configured, the id
        // stays null.
        val entityIdRaw = function.entityId?.let { context.get(it) }
        // A missing status means clear, and so does a name that matched no enum constant. A null
        // id and sync type are passed through as they are.
        if (function.status == null) {
            syncStatusStorage.clearStatus(function.entity, entityIdRaw, function.sync_type)
            return
        }
        // Setting needs a resolved id, or requireNotNull throws IllegalArgumentException. A
        // missing sync type is stored as an empty string.
        syncStatusStorage.setStatus(
            function.entity,
            requireNotNull(entityIdRaw) { "entity id must not be null" },
            function.sync_type ?: "",
            function.status
        )
    }

    class F : Function {
        val entity: String
        val entityId: String?
        val sync_type: String?
        val status: EntitySyncStatus?

        constructor(
            entity: String,
            entityId: String?,
            sync_type: String?,
            status: EntitySyncStatus?
        ) {
            this.entity = entity
            this.entityId = entityId
            this.sync_type = sync_type
            this.status = status
        }
    }

    class Factory : FunctionFactory(
        "set-sync-status",
        { context ->
            F(
                entity = context.getStringOrError("entity"),
                entityId = context.getStringOrNull("entityId"),
                sync_type = context.getStringOrNull("sync_type"),
                // JSON extension, not the parsing context's own member
                status = context.jsonStringOrNull("status")
                    ?.let{ status -> EntitySyncStatus.values().find { syncStatus -> syncStatus.name == status }}
            )
        }
    )
}
