/*
 * Builds the data layer from the app's component and loads a configs document into it. login
 * clears the stored configs, stores the given JSON and runs the table and then the data login
 * step. Tests read the engine's parts directly and close the engine to close its database.
 */
package group.infotech.mp.config

import app.cash.sqldelight.db.SqlDriver
import com.belvirel.oek.sg.inspector.appComponent
import group.infotech.android.kv.KeyValueStorageImpl
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.mp.config.data.DataConfigManager
import group.infotech.mp.config.query.QueryManagerImpl
import group.infotech.mp.config.query.QuerySystemServiceWrapper
import group.infotech.mp.config.table.TableConfigManagerImpl
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.jsonparser.JsonParserManager
import group.infotech.mp.login.LoginContext
import kotlinx.coroutines.runBlocking
import okio.Buffer

/**
 * Test helper: the data engine as the app's component makes it, on the app's own database. [login] stores a configs
 * object as the server sends it and runs the table and data login steps.
 */
class TestDataEngine : AutoCloseable {
    private val c = appComponent()
    val db = c.a5Provider.get() as SQLiteSimpleDatabase
    val kv = c.keyValueStorageImplProvider.get() as KeyValueStorageImpl
    val mp = c.a6Provider2.get() as MpDatabase
    val driver = c.a8Provider2.get() as SqlDriver
    val configs = c.configStorageProvider.get() as ConfigStorage
    val querySystem = c.querySystemServiceWrapperProvider.get() as QuerySystemServiceWrapper
    val tables = c.tableConfigManagerImplProvider.get() as TableConfigManagerImpl
    val parser = c.jsonParserManagerProvider.get() as JsonParserManager
    private val data = c.dataConfigManagerProvider.get() as DataConfigManager
    val queries = c.queryManagerImplProvider.get() as QueryManagerImpl

    /**
     * runBlocking lets tests call the suspending login steps directly.
     */
    fun login(configsJson: String) = runBlocking {
        // Clearing first leaves only the given document's configs stored.
        configs.clear()
        configs.setConfigs(Buffer().writeUtf8(configsJson))
        val context = LoginContext(emptyMap(), {}, { it })
        tables.onLogin(context)
        data.onLogin(context)
    }

    /**
     * Only the database is closed; the other parts are left as they are.
     */
    override fun close() = db.close()
}
