/*
 * Builds HttpVisualizerDatabase from a Provider<SqlDriver>. Each get() resolves a driver and
 * constructs a new database object, so reusing one database is left to whoever holds the result.
 */
package group.infotech.mp.httpvisualizer

import app.cash.sqldelight.db.SqlDriver

import dagger.internal.Factory
import dagger.internal.Provider

public class HttpVisualizerDatabase_Factory(
  private val driver: Provider<SqlDriver>,
) : Factory<HttpVisualizerDatabase> {
  public override fun `get`(): HttpVisualizerDatabase = newInstance(driver.get())

  public companion object {
    @JvmStatic
    public fun create(driver: Provider<SqlDriver>): HttpVisualizerDatabase_Factory =
        HttpVisualizerDatabase_Factory(driver)

    public fun newInstance(driver: SqlDriver): HttpVisualizerDatabase =
        HttpVisualizerDatabase(driver)
  }
}
