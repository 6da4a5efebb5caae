/*
 * Each get call builds a new ScreenDatabase around the SqlDriver that the provider returns.
 * Whether callers share one database depends on how this factory is scoped.
 */
package group.infotech.mp.screen

import app.cash.sqldelight.db.SqlDriver
import dagger.internal.Factory
import dagger.internal.Provider

public class ScreenDatabase_Factory private constructor(
  private val driverProvider: Provider<SqlDriver>,
) : Factory<ScreenDatabase> {
  override fun get(): ScreenDatabase = newInstance(driverProvider.get())

  public companion object {
    @JvmStatic
    public fun create(driverProvider: Provider<SqlDriver>): ScreenDatabase_Factory =
        ScreenDatabase_Factory(driverProvider)

    public fun newInstance(driver: SqlDriver): ScreenDatabase = ScreenDatabase(driver)
  }
}
