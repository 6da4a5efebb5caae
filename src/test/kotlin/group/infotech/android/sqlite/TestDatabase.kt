package group.infotech.android.sqlite

import group.infotech.android.sqlite.di.SQLiteSimpleDatabaseFactoryComponent
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransactionImpl
import group.infotech.mp.sqlite.extensions.sqlite_extension_functions_SqliteExtension
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment

// Test helper: the per-database wiring of DaggerApp_Component's SQLiteSimpleDatabaseFactoryComponentImpl (the app's
// component is not in the build yet). Closing the database closes, in key order, the transaction, the statements, the handle.
private val components = SQLiteSimpleDatabaseFactoryComponent.Factory { db, config ->
    val transaction = SQLiteDatabaseTransactionImpl(db)
    val factory = SQLiteSimplePreparedStatementFactory(db)
    lateinit var statements: SQLiteSimplePreparedStatementManagerImplSynchronized
    val closeables = mapOf<String, Provider<AutoCloseable>>(
        "10" to Provider { transaction }, "20" to Provider { statements }, "30" to Provider { SQLiteSimpleDatabaseFinalizer(db) },
    )
    val state = SQLiteSimpleDatabaseState(closeables)
    statements = SQLiteSimplePreparedStatementManagerImplSynchronized(state, SQLiteSimplePreparedStatementLruCache(config, factory), factory)
    val database = SQLiteSimpleDatabaseImpl(db, state, transaction, statements)
    SQLiteSimpleDatabaseFactoryComponent { database }
}

/** Opens the app's database file (SQLiteSimpleConfiguration.BASE) as the app does, with the timestamp-format extension. */
fun openTestDatabase(): SQLiteSimpleDatabase = SQLiteSimpleDatabaseFactoryImpl(
    RuntimeEnvironment.getApplication(), components, emptySet(), setOf(sqlite_extension_functions_SqliteExtension()),
).open(SQLiteSimpleConfiguration.BASE)!!
