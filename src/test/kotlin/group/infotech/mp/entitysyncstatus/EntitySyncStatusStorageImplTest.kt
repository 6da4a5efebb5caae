/*
 * Checks EntitySyncStatusStorageImpl against a query over sync_status. Statuses are kept per
 * entity, id and sync type, and the query sees them after the query cache refreshes. The tests
 * poll for changes and check that clearing with a null sync type removes the entity's statuses of
 * every type.
 */
package group.infotech.mp.entitysyncstatus

import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.entity.sync.status.Database
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntitySyncStatusStorageImplTest {

    @Test
    fun `a status is set per sync type, read back, seen by queries and cleared`() = TestDataEngine().use { engine ->
        engine.login("""{"query": {"IssueStatuses": {"select": ["s.entity_id", "s.status"], "from": ["sync_status", "as", "s"],
            "where": ["eq", "s.entity", ["const", "issues"]], "orderBy": [["s.entity_id"], ["s.sync_type"]]}}}""")
        // The storage writes through its own Database on the engine's driver, so the IssueStatuses
        // query reads the same sync_status rows.
        val storage = EntitySyncStatusStorageImpl(Database(engine.driver), engine.mp, DbStateChangeDebugger())
        val statuses = { engine.queries.executeQuery("IssueStatuses").map { it["entity_id"] to it["status"] } }

        // A null sync type and "photo" are separate entries for the same entity and id.
        storage.setStatus("issues", 7L, null, EntitySyncStatus.ENQUEUED)
        storage.setStatus("issues", 7L, "photo", EntitySyncStatus.DONE)
        // setLastError leaves the status as it was; both statuses still read back unchanged below.
        storage.setLastError("issues", 7L, null, "Нет сети", null)
        assertEquals(EntitySyncStatus.ENQUEUED, storage.getStatus("issues", 7L, null))
        assertEquals(EntitySyncStatus.DONE, storage.getStatus("issues", 7L, "photo"))
        // The query orders by entity_id and then sync_type, and SQLite sorts null first, so the
        // null-type row (ENQUEUED) comes before "photo" (DONE). entity_id comes back as the string
        // "7".
        assertEquals(listOf("7" to "ENQUEUED", "7" to "DONE"), statuses())

        storage.setStatus("issues", 7L, null, EntitySyncStatus.ERROR)
        // the app's query cache drops the table's results on its own scope, so the change shows up shortly after
        repeat(100) { if (statuses() != listOf("7" to "ERROR", "7" to "DONE")) Thread.sleep(20) }
        assertEquals(listOf("7" to "ERROR", "7" to "DONE"), statuses())
        // Clearing with a null sync type also removes the "photo" status, which reads back as
        // NONE.
        storage.clearStatus("issues", 7L, null)
        assertEquals(EntitySyncStatus.NONE, storage.getStatus("issues", 7L, "photo"))
        // Polls up to 100 times at 20 ms until the cached query result no longer shows the rows.
        repeat(100) { if (statuses().isNotEmpty()) Thread.sleep(20) }
        assertEquals(emptyList<Any>(), statuses())
    }
}
