/*
 * Builds a new RequestDatabase on each get call, using the SqlDriver from its provider. create
 * only wraps the provider, and newInstance constructs directly from a driver.
 */
package group.infotech.mp.functions.request

import app.cash.sqldelight.db.SqlDriver
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.ScopeMetadata

@ScopeMetadata
class RequestDatabase_Factory(
  private val driver: Provider<SqlDriver>
) : Factory<RequestDatabase> {
  override fun get(): RequestDatabase = newInstance(driver.get())

  companion object {
    @JvmStatic
    fun create(driver: Provider<SqlDriver>): RequestDatabase_Factory =
        RequestDatabase_Factory(driver)

    fun newInstance(driver: SqlDriver): RequestDatabase = RequestDatabase(driver)
  }
}
