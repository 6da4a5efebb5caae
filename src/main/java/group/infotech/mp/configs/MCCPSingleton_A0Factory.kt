/*
 * Supplies Database by resolving ConfigsDatabase and passing it to
 * MCCPSingleton.INSTANCE.provideDatabase. a0 performs that conversion and throws with a message if
 * the result is null, and get calls a0 again on every request.
 */
package group.infotech.mp.configs

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class MCCPSingleton_A0Factory(
  private val configsDatabase: Provider<ConfigsDatabase>,
) : Factory<Database> {
  public override fun `get`(): Database = a0(configsDatabase.get())

  public companion object {
    @JvmStatic
    public fun create(configsDatabase: Provider<ConfigsDatabase>): MCCPSingleton_A0Factory =
        MCCPSingleton_A0Factory(configsDatabase)

    @JvmStatic
    public fun a0(database: ConfigsDatabase): Database =
        Preconditions.checkNotNull(MCCPSingleton.INSTANCE.provideDatabase(database),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
