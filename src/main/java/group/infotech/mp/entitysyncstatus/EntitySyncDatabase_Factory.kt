/*
 * Dagger factory producing an EntitySyncDatabase; get resolves the SqlDriver provider on each call
 * and wraps it in a new database.
 */
package group.infotech.mp.entitysyncstatus

import app.cash.sqldelight.db.SqlDriver
import dagger.internal.Factory
import dagger.internal.Provider

class EntitySyncDatabase_Factory(
  private val driver: Provider<SqlDriver>,
) : Factory<EntitySyncDatabase> {
  /**
   * Returns a fresh instance every time; any scoping is up to the caller.
   */
  override fun get(): EntitySyncDatabase = newInstance(driver.get())

  companion object {
    @JvmStatic
    fun create(driver: Provider<SqlDriver>): EntitySyncDatabase_Factory =
        EntitySyncDatabase_Factory(driver)

    fun newInstance(driver: SqlDriver): EntitySyncDatabase = EntitySyncDatabase(driver)
  }
}
