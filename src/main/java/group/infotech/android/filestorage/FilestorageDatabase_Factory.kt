/*
 * Dagger factory that builds a new FilestorageDatabase from the SqlDriver its provider returns on
 * each get call; create only wraps the provider.
 */
package group.infotech.android.filestorage

import app.cash.sqldelight.db.SqlDriver
import dagger.internal.Factory
import dagger.internal.Provider

public class FilestorageDatabase_Factory(
  public val driver: Provider<*>,
) : Factory<FilestorageDatabase> {
  override fun `get`(): FilestorageDatabase = newInstance(driver.`get`() as SqlDriver)

  public companion object {
    @JvmStatic
    public fun create(driver: Provider<*>): FilestorageDatabase_Factory =
        FilestorageDatabase_Factory(driver)

    @JvmStatic
    public fun newInstance(driver: SqlDriver): FilestorageDatabase = FilestorageDatabase(driver)
  }
}
