/*
 * Checks that SqlDelightSchemaMigrationManager creates a schema the first time it sees it and
 * migrates it when the version grows. It records the version per schema name under
 * "_schema_versions" in the key-value storage. The first call, at version 1, runs create. The
 * second, at version 2, runs migrate, which adds the json column. The returned driver then works
 * on the upgraded table.
 */
package group.infotech.android.sqldelight

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import group.infotech.android.kv.KeyValueStorageImpl
import group.infotech.android.sqlite.openTestDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SqlDelightSchemaMigrationManagerTest {

    /**
     * create makes a table with only code, and migrate adds json whichever versions it gets.
     */
    private class Schema(override val version: Long) : SqlSchema<QueryResult<Unit>> {
        override fun create(driver: SqlDriver): QueryResult<Unit> =
            driver.execute(null, "CREATE TABLE sys_configs (code TEXT NOT NULL PRIMARY KEY)", 0).let { QueryResult.Unit }

        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion): QueryResult<Unit> =
            driver.execute(null, "ALTER TABLE sys_configs ADD json BLOB", 0).let { QueryResult.Unit }
    }

    @Test
    fun `a schema is created, then migrated when its version grows`() = openTestDatabase().use { db ->
        val kv = KeyValueStorageImpl(db, Moshi.Builder().build())
        SqlDelightSchemaMigrationManager(db, mapOf("mp-configs" to Schema(1)), kv).get()
        val driver = SqlDelightSchemaMigrationManager(db, mapOf("mp-configs" to Schema(2)), kv).get()

        // Binding indices here start at 0, for code and then json.
        driver.execute(null, "INSERT INTO sys_configs VALUES (?, ?)", 2) { bindString(0, "drawer"); bindBytes(1, byteArrayOf(7)) }
        // The query selects json first, so cursor index 1 is code and index 0 is the bytes, and
        // each pair is put back as code to bytes.
        val rows = driver.executeQuery(null, "SELECT json, code FROM sys_configs", { cursor ->
            QueryResult.Value(generateSequence { if (cursor.next().value) cursor.getString(1) to cursor.getBytes(0)!!.toList() else null }.toList())
        }, 0).value
        assertEquals(listOf("drawer" to listOf<Byte>(7)), rows)
        val versions = Types.newParameterizedType(Map::class.java, String::class.java, Integer::class.java)
        // After the second manager runs, the stored version of "mp-configs" is 2.
        assertEquals(mapOf("mp-configs" to 2), kv.get("_schema_versions", versions))
    }
}
