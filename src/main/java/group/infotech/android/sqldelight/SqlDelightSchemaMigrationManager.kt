/*
 * Brings a set of SQLDelight schemas, keyed by code, up to their declared versions before handing
 * out the shared driver. get runs inside one database transaction. It compares each schema's
 * version with the map kept in key-value storage, then creates schemas with no stored version or
 * migrates older ones, each inside trySql's own transaction. Finally it writes back the merged
 * version map and returns the driver. Any failure rolls back and propagates, leaving the stored
 * map unchanged.
 */
package group.infotech.android.sqldelight

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.squareup.moshi.Types
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.sqldelight.SQLiteSimpleSqlDelightDriver
import javax.inject.Provider
import org.slf4j.Logger
import org.slf4j.LoggerFactory

public class SqlDelightSchemaMigrationManager(
    private val db: SQLiteSimpleDatabase,
    private val schemas: Map<String, @JvmSuppressWildcards SqlSchema<QueryResult<Unit>>>,
    storage: KeyValueStorage
) : Provider<SqlDriver> {

    private val driver = SQLiteSimpleSqlDelightDriver(db)
    /**
     * The stored map uses Int::class.javaObjectType, the boxed Integer, because a generic type
     * argument cannot be the primitive int.
     */
    private var schema_versions: Map<String, Int>? by storage.withKey("_schema_versions") {
        Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType)
    }

    override fun get(): SqlDriver {
        db.beginTransaction()
        try {
            val oldVersions = schema_versions ?: emptyMap()
            val newVersions = HashMap<String, Int>()
            schemas.forEach { (code, schema) ->
                val oldVersion = oldVersions[code]
                val newVersion = schema.version.toInt()
                // Only codes with a missing or differing version go on. A lower declared version
                // only logs a warning and records nothing.
                if (oldVersion == null || newVersion != oldVersion) createOrMigrate(schema, code, oldVersion) {
                    newVersions[code] = it
                }
            }
            if (newVersions.isNotEmpty()) {
                // Stored codes without a schema are kept and changed ones are overwritten, e.g.
                // {a=2, c=1} + {a=3, b=1} gives {a=3, c=1, b=1}.
                schema_versions = oldVersions + newVersions // merge code-version maps
            }
            db.commitTransaction()
            return driver
        } catch (ex: Throwable) {
            db.rollbackTransaction()
            throw ex
        }
    }

    private fun createOrMigrate(
        schema: SqlSchema<QueryResult<Unit>>,
        code: String,
        oldVersion: Int?,
        updateVersion: (Int) -> Unit
    ) {
        val newVersion = schema.version.toInt()
        val info = "code=$code, oldVersion=$oldVersion, newVersion=$newVersion"
        if (oldVersion != null && oldVersion == newVersion) {
            log("Схема up-to-date: $info")
            return
        }
        if (oldVersion == null) {
            trySql("Схема создана: $info", "Ошибка создания схемы: $info") {
                schema.create(driver)
                updateVersion(newVersion)
            }
            return
        }
        if (oldVersion < newVersion) {
            trySql("Схема мигрирована: $info", "Ошибка миграции схемы: $info") {
                schema.migrate(driver, oldVersion.toLong(), newVersion.toLong())
                updateVersion(newVersion)
            }
            return
        }
        // The stored version stays higher, so this warning repeats on every get.
        if (oldVersion > newVersion) logWarn("Обратная миграция не поддерживается: $info")
    }

    private fun trySql(messageOk: String, messageError: String, block: () -> Unit) {
        try {
            db.beginTransaction()
            block()
            db.commitTransaction()
            log(messageOk)
        } catch (ex: Throwable) {
            db.rollbackTransaction()
            logError(ex, messageError)
            // Wrapping the cause lets get's catch roll back the outer transaction and rethrow
            // before any version is stored.
            throw SqlDelightMigrationException(messageError, ex)
        }
    }

    private val TAG = "Migration"
    private val log: Logger = LoggerFactory.getLogger(TAG)

    private fun log(msg: String) = log.info(msg)
    private fun logWarn(msg: String) = log.warn(msg)
    private fun logError(t: Throwable, msg: String) = log.error(msg, t)
}
