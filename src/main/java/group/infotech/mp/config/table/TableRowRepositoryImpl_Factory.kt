/*
 * Dagger factory that builds TableRowRepositoryImpl from providers for its five dependencies. The
 * constructor is private, so callers obtain the factory through create, which stores the
 * providers. Each get call resolves every provider at that moment and passes the values to
 * newInstance. As a result, each call constructs a new repository.
 */
package group.infotech.mp.config.table

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.query.QueryReporter
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.debug.DbStateChangeDebugger

public class TableRowRepositoryImpl_Factory private constructor(
  private val db: Provider<MpDatabase>,
  private val queryReporter: Provider<Set<@JvmSuppressWildcards QueryReporter>>,
  private val sqlBuilder: Provider<SqlBuilder>,
  private val dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
  private val tableManager: Provider<TableConfigManager>,
) : Factory<TableRowRepositoryImpl> {
  override fun `get`(): TableRowRepositoryImpl =
      newInstance(db.`get`(), queryReporter.`get`(), sqlBuilder.`get`(), dbStateChangeDebugger.`get`(), tableManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      db: Provider<MpDatabase>,
      queryReporter: Provider<Set<@JvmSuppressWildcards QueryReporter>>,
      sqlBuilder: Provider<SqlBuilder>,
      dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
      tableManager: Provider<TableConfigManager>,
    ): TableRowRepositoryImpl_Factory = TableRowRepositoryImpl_Factory(db, queryReporter,
        sqlBuilder, dbStateChangeDebugger, tableManager)

    // Takes already-resolved dependencies and calls the constructor directly, without going
    // through any provider.
    public fun newInstance(
      db: MpDatabase,
      queryReporter: Set<QueryReporter>,
      sqlBuilder: SqlBuilder,
      dbStateChangeDebugger: DbStateChangeDebugger,
      tableManager: TableConfigManager,
    ): TableRowRepositoryImpl = TableRowRepositoryImpl(db, queryReporter, sqlBuilder,
        dbStateChangeDebugger, tableManager)
  }
}
