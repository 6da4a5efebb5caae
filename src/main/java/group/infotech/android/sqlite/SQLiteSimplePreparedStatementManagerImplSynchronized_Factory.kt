/*
 * Supplies SQLiteSimplePreparedStatementManagerImplSynchronized instances to Dagger from three
 * untyped providers. Each get() call asks every provider for a value and casts the results to the
 * database state, the LRU statement cache and the statement factory, in that order. It then passes
 * them to newInstance, so a provider of the wrong type fails with ClassCastException only when
 * get() runs.
 */
package group.infotech.android.sqlite

import dagger.internal.Factory
import javax.inject.Provider

internal class SQLiteSimplePreparedStatementManagerImplSynchronized_Factory(
  public val state: Provider<Any?>,
  public val cache: Provider<Any?>,
  public val `factory`: Provider<Any?>,
) : Factory<SQLiteSimplePreparedStatementManagerImplSynchronized> {
  public override fun `get`(): SQLiteSimplePreparedStatementManagerImplSynchronized =
      newInstance(state.get() as SQLiteSimpleDatabaseState, cache.get() as
      SQLiteSimplePreparedStatementLruCache, factory.get() as SQLiteSimplePreparedStatementFactory)

  public companion object {
    @JvmStatic
    public fun create(
      state: Provider<Any?>,
      cache: Provider<Any?>,
      factory: Provider<Any?>,
    ): SQLiteSimplePreparedStatementManagerImplSynchronized_Factory =
        SQLiteSimplePreparedStatementManagerImplSynchronized_Factory(state, cache, factory)

    public fun newInstance(
      state: SQLiteSimpleDatabaseState,
      cache: SQLiteSimplePreparedStatementLruCache,
      factory: SQLiteSimplePreparedStatementFactory,
    ): SQLiteSimplePreparedStatementManagerImplSynchronized =
        SQLiteSimplePreparedStatementManagerImplSynchronized(state, cache, factory)
  }
}
