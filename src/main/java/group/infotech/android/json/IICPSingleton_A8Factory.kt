/*
 * Supplies the SQLDelight SqlDriver: get() casts the resolved value to
 * SqlDelightSchemaMigrationManager, and provideSqlDriver returns the driver that
 * IICPSingleton.sqlDriver derives from that manager.
 */
package group.infotech.android.json

import app.cash.sqldelight.db.SqlDriver
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.sqldelight.SqlDelightSchemaMigrationManager

public class IICPSingleton_A8Factory(
  private val sqlDelightSchemaMigrationManagerProvider: Provider<*>,
) : Factory<SqlDriver> {
  override fun `get`(): SqlDriver = provideSqlDriver(sqlDelightSchemaMigrationManagerProvider.get()
      as SqlDelightSchemaMigrationManager)

  public companion object {
    @JvmStatic
    public fun create(sqlDelightSchemaMigrationManagerProvider: Provider<*>): IICPSingleton_A8Factory
        = IICPSingleton_A8Factory(sqlDelightSchemaMigrationManagerProvider)

    // The manager must be a non-null instance, as a Kotlin parameter; a null driver result is
    // turned into a NullPointerException with the message, so no consumer sees a missing driver.
    public fun provideSqlDriver(sqlDelightSchemaMigrationManager: SqlDelightSchemaMigrationManager):
        SqlDriver =
        Preconditions.checkNotNull(IICPSingleton.sqlDriver(sqlDelightSchemaMigrationManager), "Cannot return null from a non-@Nullable @Provides method")
  }
}
