/*
 * Dagger factory for SQLiteSimpleDatabaseFinalizer; get reads the native database handle from its
 * Provider on every call and passes it to the constructor, so each call returns a new finalizer.
 */
package group.infotech.android.sqlite

import dagger.internal.Factory

import javax.inject.Provider

class SQLiteSimpleDatabaseFinalizer_Factory(
    private val db: Provider<Long>,
) : Factory<SQLiteSimpleDatabaseFinalizer> {

    override fun get(): SQLiteSimpleDatabaseFinalizer = newInstance(db.get())

    companion object {
        @JvmStatic
        fun create(db: Provider<Long>): SQLiteSimpleDatabaseFinalizer_Factory =
            SQLiteSimpleDatabaseFinalizer_Factory(db)

        fun newInstance(db: Long): SQLiteSimpleDatabaseFinalizer = SQLiteSimpleDatabaseFinalizer(db)
    }
}
