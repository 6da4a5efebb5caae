/*
 * Dagger factory for SQLiteSimpleDatabaseState; it holds a provider of the whole map from keys to
 * resource providers.
 */
package group.infotech.android.sqlite

import dagger.internal.Factory

import javax.inject.Provider

internal class SQLiteSimpleDatabaseState_Factory(
    private val closeables: Provider<Map<Int, @JvmSuppressWildcards Provider<AutoCloseable>>>,
) : Factory<SQLiteSimpleDatabaseState> {

    /**
     * The map is fetched on each call, but each AutoCloseable inside it is still obtained only
     * when the state is closed.
     */
    override fun get(): SQLiteSimpleDatabaseState = newInstance(closeables.get())

    companion object {
        @JvmStatic
        fun create(
            closeables: Provider<Map<Int, @JvmSuppressWildcards Provider<AutoCloseable>>>,
        ): SQLiteSimpleDatabaseState_Factory = SQLiteSimpleDatabaseState_Factory(closeables)

        fun newInstance(
            closeables: Map<Int, @JvmSuppressWildcards Provider<AutoCloseable>>,
        ): SQLiteSimpleDatabaseState = SQLiteSimpleDatabaseState(closeables)
    }
}
