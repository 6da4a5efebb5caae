/*
 * Dagger factory that builds QueryResultCache from a database, a coroutine scope and a context.
 * get resolves all three providers on every call and hands them to newInstance, while create only
 * wraps the providers.
 */
package group.infotech.mp.config.query

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.db.MpDatabase

import kotlinx.coroutines.CoroutineScope

public class QueryResultCache_Factory(
  private val db: Provider<MpDatabase>,
  private val scope: Provider<CoroutineScope>,
  private val ctx: Provider<Context>,
) : Factory<QueryResultCache> {
  /**
   * Every call asks the providers again, so whether instances are shared depends on how those
   * providers are scoped.
   */
  public override fun `get`(): QueryResultCache = newInstance(db.`get`(), scope.`get`(), ctx.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      db: Provider<MpDatabase>,
      scope: Provider<CoroutineScope>,
      ctx: Provider<Context>,
    ): QueryResultCache_Factory = QueryResultCache_Factory(db, scope, ctx)

    // Calls the constructor directly, with no providers involved.
    public fun newInstance(
      db: MpDatabase,
      scope: CoroutineScope,
      ctx: Context,
    ): QueryResultCache = QueryResultCache(db, scope, ctx)
  }
}
