/*
 * Creates TableConfigManagerImpl instances for Dagger. It holds one provider per constructor
 * argument, and get() resolves most of them at creation time. externallyManagedTables and
 * rowRepository are passed on as providers, so the manager resolves them only when it uses them.
 * create() wraps the providers in a factory, while newInstance() calls the constructor directly
 * with the given values.
 */
package group.infotech.mp.config.table

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.query.system.QuerySystemService
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.db.MpDatabase

class TableConfigManagerImpl_Factory(
  private val db: Provider<MpDatabase>,
  private val querySystemService: Provider<QuerySystemService>,
  private val configStorage: Provider<ConfigStorage>,
  private val externallyManagedTables: Provider<Iterable<ExternallyManagedTables>>,
  private val rowRepository: Provider<TableRowRepository>,
  private val sqlBuilder: Provider<SqlBuilder>,
  private val keyValueStorage: Provider<KeyValueStorage>
) : Factory<TableConfigManagerImpl> {
  /**
   * Each call resolves the eager dependencies again and returns a fresh manager.
   */
  override fun `get`(): TableConfigManagerImpl {
    return newInstance(db.get(), querySystemService.get(), configStorage.get(),
        externallyManagedTables, rowRepository, sqlBuilder.get(), keyValueStorage.get())
  }

  companion object {
    @JvmStatic
    fun create(
      db: Provider<MpDatabase>,
      querySystemService: Provider<QuerySystemService>,
      configStorage: Provider<ConfigStorage>,
      externallyManagedTables: Provider<Iterable<ExternallyManagedTables>>,
      rowRepository: Provider<TableRowRepository>,
      sqlBuilder: Provider<SqlBuilder>,
      keyValueStorage: Provider<KeyValueStorage>
    ): TableConfigManagerImpl_Factory = TableConfigManagerImpl_Factory(db, querySystemService,
        configStorage, externallyManagedTables, rowRepository, sqlBuilder, keyValueStorage)

    /**
     * Mirrors the manager's constructor parameter order and types, including the two providers.
     */
    fun newInstance(
      db: MpDatabase,
      querySystemService: QuerySystemService,
      configStorage: ConfigStorage,
      externallyManagedTables: Provider<Iterable<ExternallyManagedTables>>,
      rowRepository: Provider<TableRowRepository>,
      sqlBuilder: SqlBuilder,
      storage: KeyValueStorage
    ): TableConfigManagerImpl = TableConfigManagerImpl(db, querySystemService, configStorage,
        externallyManagedTables, rowRepository, sqlBuilder, storage)
  }
}
