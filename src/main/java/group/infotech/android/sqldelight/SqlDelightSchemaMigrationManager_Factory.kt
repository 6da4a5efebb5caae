/*
 * Supplies SqlDelightSchemaMigrationManager instances from three providers, reading each provider
 * again on every get. The keyValueStorage provider feeds the constructor's storage parameter,
 * which the manager uses only to bind its stored schema-version map.
 */
package group.infotech.android.sqldelight

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema

public class SqlDelightSchemaMigrationManager_Factory(
  public val db: Provider<SQLiteSimpleDatabase>,
  public val schemas: Provider<Map<String, SqlSchema<QueryResult<Unit>>>>,
  public val keyValueStorage: Provider<KeyValueStorage>,
) : Factory<SqlDelightSchemaMigrationManager> {
  /**
   * Every call builds a new manager, and each manager checks and migrates schemas whenever its own
   * get is called.
   */
  public override fun `get`(): SqlDelightSchemaMigrationManager = newInstance(db.`get`(),
      schemas.`get`(), keyValueStorage.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      db: Provider<SQLiteSimpleDatabase>,
      schemas: Provider<Map<String, SqlSchema<QueryResult<Unit>>>>,
      keyValueStorage: Provider<KeyValueStorage>,
    ): SqlDelightSchemaMigrationManager_Factory =
        SqlDelightSchemaMigrationManager_Factory(db, schemas, keyValueStorage)

    // Builds the manager from ready values without providers, in the same argument order as the
    // constructor.
    @JvmStatic
    public fun newInstance(
      db: SQLiteSimpleDatabase,
      schemas: Map<String, SqlSchema<QueryResult<Unit>>>,
      storage: KeyValueStorage,
    ): SqlDelightSchemaMigrationManager = SqlDelightSchemaMigrationManager(db, schemas, storage)
  }
}
