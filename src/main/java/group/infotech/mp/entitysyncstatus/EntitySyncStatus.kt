package group.infotech.mp.entitysyncstatus

/** Sync state of a local entity, kept by name in sync_status.status. */
enum class EntitySyncStatus {
    NONE,
    ENQUEUED,
    PROCESSING,
    DONE,
    ERROR,
}
