/*
 * Dagger factory for SyncConfigRecalculateManager. get() resolves all four providers on every
 * call, casts them to their types and builds a new instance through newInstance(), while create()
 * only stores the providers.
 */
package group.infotech.mp.config.sync

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.TableConfigManager
import group.infotech.mp.db.MpDatabase

public class SyncConfigRecalculateManager_Factory(
  public val db: Provider<*>,
  public val queryManager: Provider<*>,
  public val tableConfigManager: Provider<*>,
  public val sqlBuilder: Provider<*>,
) : Factory<SyncConfigRecalculateManager> {
  /**
   * A provider that yields another type throws ClassCastException here, before the constructor
   * runs.
   */
  public override fun `get`(): SyncConfigRecalculateManager = newInstance(db.`get`() as MpDatabase,
      queryManager.`get`() as QueryManager, tableConfigManager.`get`() as TableConfigManager,
      sqlBuilder.`get`() as SqlBuilder)

  public companion object {
    @JvmStatic
    public fun create(
      db: Provider<*>,
      queryManager: Provider<*>,
      tableConfigManager: Provider<*>,
      sqlBuilder: Provider<*>,
    ): SyncConfigRecalculateManager_Factory = SyncConfigRecalculateManager_Factory(db, queryManager,
        tableConfigManager, sqlBuilder)

    // Takes dependencies that are already resolved, so callers holding the objects can skip the
    // providers.
    public fun newInstance(
      db: MpDatabase,
      queryManager: QueryManager,
      tableConfigManager: TableConfigManager,
      sqlBuilder: SqlBuilder,
    ): SyncConfigRecalculateManager = SyncConfigRecalculateManager(db, queryManager,
        tableConfigManager, sqlBuilder)
  }
}
