/*
 * Checks the database wrapper end to end on a real database. Each test opens one through
 * openTestDatabase and closes it with use, even when an assertion fails. Values are bound as an
 * array to execute and read back from query as rows keyed by column name. Transactions go through
 * the suspending withTransaction, native errors surface as SQLiteSimpleExceptionNative, and the
 * custom TIMESTAMP_FORMAT function is compared with SQLite's own strftime.
 */
package group.infotech.android.sqlite

import group.infotech.android.sqlite.preparedstatement.execute
import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.android.sqlite.transaction.withTransaction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Every test that opens a database runs under RobolectricTestRunner: the native library belongs to one classloader (README).
@RunWith(RobolectricTestRunner::class)
class SQLiteSimpleDatabaseTest {

    @Test
    fun `values of every column type come back through the fast query`() = openTestDatabase().use { db ->
        db.execute("CREATE TABLE t (s TEXT, i INTEGER, r REAL, b BLOB, n)")
        val blob = byteArrayOf(0, 1, -2, 127)
        // Binds a non-ASCII text, a long beyond 32 bits, a double, a blob and a null, one per
        // column.
        db.execute("INSERT INTO t VALUES (?, ?, ?, ?, ?)", arrayOf("Опора №7 💡", 1700000000123L, 2.5, blob, null))
        // Binds edge values: empty text, a Boolean, a Float, an empty blob and an Int; the
        // assertions expect true back as 1L, the Float as the Double -0.5 and the Int as 0L, so
        // binding widens them.
        db.execute("INSERT INTO t VALUES (?, ?, ?, ?, ?)", arrayOf("", true, -0.5f, ByteArray(0), 0))

        // Columns are selected in a different order from the insert, so the lookups show rows are
        // keyed by name; the destructuring needs at least two rows.
        val (first, second) = db.query("SELECT n, b, r, i, s FROM t ORDER BY rowid")
        assertEquals(listOf("Опора №7 💡", 1700000000123L, 2.5, null), listOf(first["s"], first["i"], first["r"], first["n"]))
        assertArrayEquals(blob, first["b"] as ByteArray)
        assertEquals(listOf("", 1L, -0.5, 0L), listOf(second["s"], second["i"], second["r"], second["n"]))
        // An empty blob comes back as an empty array, not as null.
        assertArrayEquals(ByteArray(0), second["b"] as ByteArray)
    }

    @Test
    fun `a transaction commits, or rolls back when its block throws`() = openTestDatabase().use { db ->
        db.execute("CREATE TABLE t (x)")
        val failure = runBlocking {
            db.withTransaction { db.execute("INSERT INTO t VALUES (1)") }
            // The second insert runs inside the failing block; runCatching keeps the error as the
            // value runBlocking returns.
            runCatching { db.withTransaction { db.execute("INSERT INTO t VALUES (2)"); error("boom") } }
        }
        assertEquals("boom", failure.exceptionOrNull()?.message)
        // Only the committed row is left, so the failing block's insert was rolled back and no
        // transaction stays open.
        assertEquals(listOf(1L), db.query("SELECT x FROM t").map { it["x"] })
        assertFalse(db.inTransaction())
    }

    @Test
    fun `bad statements throw, and a failed statement runs again`() = openTestDatabase().use { db ->
        db.execute("CREATE TABLE t (id INTEGER PRIMARY KEY)")
        assertThrows(SQLiteSimpleExceptionNative::class.java) { db.execute("INSERT INTO missing VALUES (1)") }
        db.execute("INSERT INTO t VALUES (?)", arrayOf(1L))
        // A second row with the same primary key breaks SQLite's UNIQUE constraint, whose text
        // reaches the exception message.
        val duplicate = assertThrows(SQLiteSimpleExceptionNative::class.java) { db.execute("INSERT INTO t VALUES (?)", arrayOf(1L)) }
        assertTrue(duplicate.message!!.contains("UNIQUE"))
        // The same statement text runs again after its failure, with a new binding.
        db.execute("INSERT INTO t VALUES (?)", arrayOf(2L))
        assertEquals(listOf(1L, 2L), db.query("SELECT id FROM t").map { it["id"] })
    }

    @Test
    fun `TIMESTAMP_FORMAT formats epoch millis at an offset or in local time`() = openTestDatabase().use { db ->
        val row = db.query(
            """SELECT TIMESTAMP_FORMAT(?1, '%d.%m.%Y %H:%M', '+03:00') AS msk, TIMESTAMP_FORMAT(?1, '%d.%m.%Y %H:%M') AS local,
               strftime('%d.%m.%Y %H:%M', ?1 / 1000, 'unixepoch', 'localtime') AS expected""",
            arrayOf(1700000000123L),
        ).single()
        // The +03:00 offset is applied to the instant before formatting, and the minute format
        // drops the seconds and millis.
        assertEquals("15.11.2023 01:13", row["msk"])
        // Local time is checked against strftime's localtime on the same ?1, divided from millis
        // to seconds, so the check holds in any time zone of the test machine.
        assertEquals(row["expected"], row["local"])
    }
}
