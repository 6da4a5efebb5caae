/*
 * Options read when a database is opened; BASE uses file "db.db", turns WAL and foreign keys on
 * and sets a cache size of 999.
 */
package group.infotech.android.sqlite

data class SQLiteSimpleConfiguration(
    val name: String,
    val WAL: Boolean,
    val foreignKeys: Boolean,
    val preparedStatementCacheSize: Int,
) {

    companion object {
        val BASE = SQLiteSimpleConfiguration(
            name = "db.db",
            WAL = true,
            foreignKeys = true,
            preparedStatementCacheSize = 999,
        )
    }

}
