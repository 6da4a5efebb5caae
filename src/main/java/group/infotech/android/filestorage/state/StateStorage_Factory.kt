/*
 * Supplies StateStorage objects to Dagger. get reads the Database, the SQLiteSimpleDatabase and
 * the FilestorageConfiguration from their providers and passes them to newInstance, which calls
 * the constructor. StateStorage needs both database handles because it reads through raw SQL and
 * writes through the query objects.
 */
package group.infotech.android.filestorage.state

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.filestorage.FilestorageConfiguration
import group.infotech.android.infotech.filestorage.Database
import group.infotech.android.sqlite.SQLiteSimpleDatabase

public class StateStorage_Factory(
  private val databaseProvider: Provider<Database>,
  private val db: Provider<SQLiteSimpleDatabase>,
  private val config: Provider<FilestorageConfiguration>,
) : Factory<StateStorage> {
  /**
   * Each call builds a new StateStorage, and each instance locks only on itself.
   */
  override fun `get`(): StateStorage = newInstance(databaseProvider.`get`(), db.`get`(),
      config.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      databaseProvider: Provider<Database>,
      db: Provider<SQLiteSimpleDatabase>,
      config: Provider<FilestorageConfiguration>,
    ): StateStorage_Factory = StateStorage_Factory(databaseProvider, db, config)

    public fun newInstance(
      database: Database,
      db: SQLiteSimpleDatabase,
      configuration: FilestorageConfiguration,
    ): StateStorage = StateStorage(database, db, configuration)
  }
}
