/*
 * Payload for "sync_status" table updates: the entity and its sync type.
 */
package group.infotech.mp.entitysyncstatus

data class EntitySyncStatusTableUpdateMetadata(
    val entity: String,
    val sync_type: String?
)
