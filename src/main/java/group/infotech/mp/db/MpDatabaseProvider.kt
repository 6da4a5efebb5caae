/*
 * Opens a database at construction from the BASE configuration copied with "mp.db", once per
 * instance. It exposes that database in two forms: the raw SQLiteSimpleDatabase, and an MpDatabase
 * made of NotifiableDatabaseImpl wrapped inside MpDatabaseImpl.
 */
package group.infotech.mp.db

import com.squareup.moshi.JsonAdapter
import group.infotech.android.sqlite.SQLiteSimpleConfiguration
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.SQLiteSimpleDatabaseFactory
import javax.inject.Inject
import javax.inject.Provider

class MpDatabaseProvider @Inject constructor(
    private val dynamicAdapter: Provider<JsonAdapter<Any>>,
    private val sqLiteSimpleDatabaseFactory: Provider<SQLiteSimpleDatabaseFactory>
) {
    class DatabaseImpl(
        val underlying: SQLiteSimpleDatabase,
        val notifiableWrappedInMp: MpDatabase
    )
    private val impl: MpDatabaseProvider.DatabaseImpl

    init {
        val configuration = SQLiteSimpleConfiguration.BASE.copy("mp.db")
        val database: SQLiteSimpleDatabase = sqLiteSimpleDatabaseFactory.get().open(configuration)
        // The wrapping order matters: MpDatabaseImpl converts JSON arguments before
        // NotifiableDatabaseImpl sees the call.
        val notifiable = NotifiableDatabaseImpl(database)
        val wrapped: MpDatabaseImpl = MpDatabaseImpl(dynamicAdapter, delegate = notifiable)
        impl = DatabaseImpl(database, wrapped)
    }

    /**
     * Calls made on the raw database skip both wrappers, so no JSON conversion is applied to them.
     */
    fun underlying() = impl.underlying
    fun mp() = impl.notifiableWrappedInMp
}
