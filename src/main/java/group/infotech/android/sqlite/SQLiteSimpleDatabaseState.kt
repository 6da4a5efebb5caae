/*
 * Tracks whether a database is closed and, on close, closes the registered resources once, in
 * ascending key order.
 */
package group.infotech.android.sqlite

import javax.inject.Inject
import javax.inject.Provider

internal class SQLiteSimpleDatabaseState @Inject constructor(
    private val closeables: Map<Int, @JvmSuppressWildcards Provider<AutoCloseable>>
) : AutoCloseable {

    var closed = false
        private set

    override fun close() {
        if (closed) {
            throw SQLiteSimpleException("Database is closed!")
        }
        // The flag is set before any resource is closed, so a repeat call throws.
        closed = true
        closeables.toSortedMap().values.asSequence().map { it.get() }.forEach { it.close() }
    }

}
