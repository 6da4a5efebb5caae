/*
 * Checks table creation and migration from table configs through two logins on one TestDataEngine,
 * then the errors for a column type that is not accepted and for a DOUBLE primary key.
 */
package group.infotech.mp.config.table

import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.config.TestDataEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TableConfigManagerImplTest {

    /**
     * Config of one issues table with the given columns, key id and an index byLevel on level.
     * data defaults to an empty object, so no seed rows.
     */
    private fun configs(columns: String, data: String = "{}") =
        """{"table": {"issues": {"columns": {$columns}, "PK": "id", "indexes": {"byLevel": {"columns": ["level"]}}}}, "data": $data}"""

    @Test
    fun `a table config creates its table, a changed one migrates it and keeps the rows`() = TestDataEngine().use { engine ->
        engine.login(configs(""""id": "LONG", "level": "LONG"""", """{"issues": [{"id": 1, "level": 3}, {"id": 2, "level": 5}]}"""))
        // The second login changes level from LONG to STRING, adds comment and seeds nothing, so
        // any rows present come from the first login.
        engine.login(configs(""""id": "LONG", "level": "STRING", "comment": "STRING""""))

        // typeof shows that the migrated level values are stored as text ("3", "5"), and the new
        // comment column is null on the old rows.
        val rows = engine.db.query("SELECT id, level, typeof(level) AS t, comment FROM issues ORDER BY id")
        assertEquals(
            listOf(listOf(1L, "3", "text", null), listOf(2L, "5", "text", null)),
            rows.map { listOf(it["id"], it["level"], it["t"], it["comment"]) },
        )
        // The index is named from the table and the index code, issues_byLevel.
        val indexes = engine.db.query("SELECT name FROM sqlite_master WHERE type = 'index' AND tbl_name = 'issues'")
        assertEquals(listOf("issues_byLevel"), indexes.map { it["name"] })
    }

    @Test
    fun `a column of an unknown type or a DOUBLE key is refused`() = TestDataEngine().use { engine ->
        val unknown = assertThrows(IllegalStateException::class.java) { engine.login(configs(""""id": "LONG", "level": "NUMBER"""")) }
        assertEquals(true, unknown.message!!.startsWith("Неверный тип 'NUMBER' для колонки `level`"))
        val badKey = assertThrows(IllegalStateException::class.java) { engine.login(configs(""""id": "DOUBLE", "level": "LONG"""")) }
        assertEquals(true, badKey.message!!.startsWith("Table issues expected PK of type"))
    }
}
