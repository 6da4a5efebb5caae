/*
 * Supplies an untyped injection binding: get() takes a schema from the provider on each call and
 * passes it through a1 to MCCPSingleton.INSTANCE.provideSchema.
 */
package group.infotech.mp.configs

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class MCCPSingleton_A1Factory(
    public val provider: Provider<ConfigsDatabase.Schema>,
) : Factory<Any> {
  override fun `get`(): Any = a1(provider.get())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<ConfigsDatabase.Schema>): MCCPSingleton_A1Factory =
        MCCPSingleton_A1Factory(provider)

    // Throws with the given message if provideSchema returns null.
    public fun a1(schema: ConfigsDatabase.Schema): Any =
        Preconditions.checkNotNull(MCCPSingleton.INSTANCE.provideSchema(schema), "Cannot return null from a non-@Nullable @Provides method")
  }
}
