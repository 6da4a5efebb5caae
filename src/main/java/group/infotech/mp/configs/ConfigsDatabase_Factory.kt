/*
 * Builds ConfigsDatabase from a SqlDriver provider: get resolves the driver and calls newInstance,
 * which constructs a new ConfigsDatabase on every call, while create only stores the provider.
 */
package group.infotech.mp.configs

import app.cash.sqldelight.db.SqlDriver
import dagger.internal.Factory
import dagger.internal.Provider

public class ConfigsDatabase_Factory(
  private val driver: Provider<SqlDriver>,
) : Factory<ConfigsDatabase> {
  public override fun `get`(): ConfigsDatabase = newInstance(driver.get())

  public companion object {
    @JvmStatic
    public fun create(driver: Provider<SqlDriver>): ConfigsDatabase_Factory =
        ConfigsDatabase_Factory(driver)

    @JvmStatic
    public fun newInstance(driver: SqlDriver): ConfigsDatabase = ConfigsDatabase(driver)
  }
}
