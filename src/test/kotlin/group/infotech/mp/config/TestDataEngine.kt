package group.infotech.mp.config

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.squareup.moshi.Moshi
import group.infotech.android.kv.KeyValueStorageImpl
import group.infotech.android.sqldelight.SqlDelightSchemaMigrationManager
import group.infotech.android.sqlite.openTestDatabase
import group.infotech.mp.config.data.DataConfigManager
import group.infotech.mp.config.query.QueryManagerImpl
import group.infotech.mp.config.query.QueryResultCache
import group.infotech.mp.config.query.QuerySystemServiceWrapper
import group.infotech.mp.config.query.QueryUpdatesFactoryImpl
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.TableConfigManagerImpl
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.configs.Database
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.MpDatabaseImpl
import group.infotech.mp.db.NotifiableDatabaseImpl
import group.infotech.mp.entity.sync.status.Database as SyncStatusDatabase
import group.infotech.mp.jsonparser.JsonParserManager
import group.infotech.mp.jsonparser.JsonStreamEntityParserMoshi
import group.infotech.mp.login.LoginContext
import group.infotech.mp.user.UserManager
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.robolectric.RuntimeEnvironment

/**
 * Test helper: the data engine wired as DaggerApp_Component wires it (the app's component is not in the build yet),
 * on the app's own database. [login] stores a configs object as the server sends it and runs the table and data login steps.
 */
class TestDataEngine(
    private val moshi: Moshi = Moshi.Builder().build(),
    schemas: Map<String, SqlSchema<*>> = emptyMap(),
) : AutoCloseable {
    val db = openTestDatabase()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    val kv = KeyValueStorageImpl(db, moshi)
    val mp: MpDatabase = MpDatabaseImpl(Provider { moshi.adapter(Any::class.java) }, NotifiableDatabaseImpl(db))
    @Suppress("UNCHECKED_CAST")
    val driver = SqlDelightSchemaMigrationManager(
        db, (mapOf("mp-configs" to Database.Schema, "mp-entity-sync-status" to SyncStatusDatabase.Schema) + schemas) as Map<String, SqlSchema<QueryResult<Unit>>>, kv,
    ).get()
    val configs = ConfigStorage(moshi, Database(driver))
    val querySystem = QuerySystemServiceWrapper(UserManager { null }, emptySet(), configs)
    val tables = TableConfigManagerImpl(mp, querySystem, configs, Provider { emptyList() }, Provider { error("no rows") }, SqlBuilder(), kv)
    val parser = JsonParserManager(mp, SqlBuilder(), tables, JsonStreamEntityParserMoshi())
    private val data = DataConfigManager(configs, parser)
    val queries = QueryManagerImpl(
        scope, EmptyMpContext, querySystem, emptySet(), QueryUpdatesFactoryImpl(mp), mp,
        QueryResultCache(mp, scope, RuntimeEnvironment.getApplication()),
    )

    fun login(configsJson: String) = runBlocking {
        configs.clear()
        configs.setConfigs(Buffer().writeUtf8(configsJson))
        val context = LoginContext(emptyMap(), {}, { it })
        tables.onLogin(context)
        data.onLogin(context)
    }

    override fun close() {
        scope.cancel()
        db.close()
    }
}
