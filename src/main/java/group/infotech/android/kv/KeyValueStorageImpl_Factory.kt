/*
 * Builds KeyValueStorageImpl from providers of the database and Moshi. create wraps the two
 * providers. Each get call asks both of them for a value and passes those values through
 * newInstance to the constructor, so every get returns a new instance.
 */
package group.infotech.android.kv

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.sqlite.SQLiteSimpleDatabase

class KeyValueStorageImpl_Factory private constructor(
    private val db: Provider<SQLiteSimpleDatabase>,
    private val moshi: Provider<Moshi>
) : Factory<KeyValueStorageImpl> {

    override fun get(): KeyValueStorageImpl {
        return newInstance(db.get(), moshi.get())
    }

    companion object {
        @JvmStatic
        fun create(db: Provider<SQLiteSimpleDatabase>, moshi: Provider<Moshi>): KeyValueStorageImpl_Factory {
            return KeyValueStorageImpl_Factory(db, moshi)
        }

        fun newInstance(database: SQLiteSimpleDatabase, moshi: Moshi): KeyValueStorageImpl {
            return KeyValueStorageImpl(database, moshi)
        }
    }
}
