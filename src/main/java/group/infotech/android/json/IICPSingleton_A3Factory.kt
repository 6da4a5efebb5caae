/*
 * Supplies the filestorage schema, typed only as Any: get() casts the resolved value to
 * FilestorageDatabase.Schema, and provideFilestorageSchema returns what
 * IICPSingleton.filestorageSchema gives for it.
 */
package group.infotech.android.json

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.filestorage.FilestorageDatabase

public class IICPSingleton_A3Factory(
  private val filestorageDatabaseSchemaProvider: Provider<*>,
) : Factory<Any> {
  override fun `get`(): Any =
      provideFilestorageSchema(filestorageDatabaseSchemaProvider.get() as
      FilestorageDatabase.Schema)

  public companion object {
    @JvmStatic
    public fun create(filestorageDatabaseSchemaProvider: Provider<*>): IICPSingleton_A3Factory =
        IICPSingleton_A3Factory(filestorageDatabaseSchemaProvider)

    // Declared as Any, so consumers get no compile-time type; checkNotNull still rejects a null
    // result with a NullPointerException.
    public fun provideFilestorageSchema(schema: FilestorageDatabase.Schema):
        Any =
        Preconditions.checkNotNull(IICPSingleton.filestorageSchema(schema), "Cannot return null from a non-@Nullable @Provides method")
  }
}
