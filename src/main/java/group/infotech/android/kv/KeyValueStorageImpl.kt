/*
 * Stores text values by key in one SQLite table and layers Moshi JSON on top for typed access. The
 * raw get, set and remove methods run the SQL, and the typed overloads and Delegate convert
 * through a nullSafe adapter for the requested Type. The table is created in the constructor, so
 * it exists before any other call.
 */
package group.infotech.android.kv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.preparedstatement.execute
import group.infotech.android.sqlite.preparedstatement.query
import java.lang.reflect.Type
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class KeyValueStorageImpl @Inject constructor(
    private val db: SQLiteSimpleDatabase,
    private val moshi: Moshi
) : KeyValueStorage {
    
    init {
         // IF NOT EXISTS makes repeated construction harmless.
         db.execute(
            """
                CREATE TABLE IF NOT EXISTS sys_key_value_storage (
                    key   TEXT NOT NULL PRIMARY KEY,
                    value TEXT NOT NULL
                ) WITHOUT ROWID;
            """.trimIndent()
        )
    }

    fun get(key: String) : String? {
        // key is the primary key, so at most one row matches, and an absent key gives null.
        val row = db.query("SELECT value FROM sys_key_value_storage WHERE key = ?", arrayOf(key)).firstOrNull()
        val value = row?.get(row.columns.first())
        // Any non-String value in the first column yields null.
        if (value is String) return value
        return null
    }

    fun set(key: String, value: String?) {
        // Upsert: a new key is inserted, and an existing key has its value replaced with
        // excluded.value.
        db.execute("""
            INSERT INTO sys_key_value_storage VALUES (?, ?)
            ON CONFLICT(key) DO UPDATE SET
            value = excluded.value;
        """.trimIndent(), arrayOf(key, value))
    }

    fun remove(key: String) {
        db.execute("DELETE FROM sys_key_value_storage WHERE key = ?", arrayOf(key))
    }

    override fun get(key: String, type: Type): Any? {
        return get(key)?.let {
            val adapter = moshi.adapter<Any?>(type).nullSafe()
            adapter.fromJson(it)
        }
    }

    /**
     * With nullSafe, a null value is stored as the text null, so the row is kept rather than
     * deleted as in Delegate.setValue.
     */
    override fun set(key: String, value: Any?, type: Type) {
        val adapter = moshi.adapter<Any?>(type).nullSafe()
        val json = adapter.toJson(value)
        set(key, json)
    }

    override fun <T> withKey(key: String?, type: () -> Type): ReadWriteProperty<Any?, T> {
        // The adapter is built without locking on first use, so the type lambda runs only if the
        // property is accessed.
        val adapter = lazy(LazyThreadSafetyMode.NONE) { moshi.adapter<Any?>(type()).nullSafe() }

        @Suppress("UNCHECKED_CAST")
        return Delegate(key, adapter) as ReadWriteProperty<Any?, T>
    }

    inner class Delegate(
        private val key: String?,
        adapterLazy: Lazy<JsonAdapter<Any?>>
    ) : ReadWriteProperty<Any?, Any?> {

        val adapter: JsonAdapter<Any?> by adapterLazy

        // Holding the delegate itself means nothing is cached yet
        private var cached: Any? = this

        override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
            // Identity is compared against the sentinel because null is a valid cached value.
            if (cached !== this) {
                return cached
            }

            // A null key falls back to the property name, e.g. var token by withKey() uses
            // "token".
            val propertyKey = key ?: property.name
            cached = get(propertyKey)?.let(adapter::fromJson)
            return cached
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
            val propertyKey = key ?: property.name
            // Inside a transaction the cache is reset to the sentinel, so the next read goes back
            // to the database.
            cached = if (db.inTransaction()) this else value
            // null deletes the row; any other value is stored as JSON.
            value?.let { set(propertyKey, adapter.toJson(it)) } ?: remove(propertyKey)
        }
    }

}
