/*
 * Provides the result of MRFICPSingleton.INSTANCE.provideSchema, typed only as Any, for a
 * RequestDatabase.Schema taken from its provider. Every get call repeats the module call, and a
 * null result throws from checkNotNull.
 */
package group.infotech.mp.functions.request

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
class MRFICPSingleton_A1Factory(
  private val schemaProvider: Provider<RequestDatabase.Schema>
) : Factory<Any> {
  override fun get(): Any = a1(schemaProvider.get())

  companion object {
    @JvmStatic
    fun create(schemaProvider: Provider<RequestDatabase.Schema>): MRFICPSingleton_A1Factory =
        MRFICPSingleton_A1Factory(schemaProvider)

    fun a1(schema: RequestDatabase.Schema): Any =
        Preconditions.checkNotNull(MRFICPSingleton.INSTANCE.provideSchema(schema), "Cannot return null from a non-@Nullable @Provides method")
  }
}
