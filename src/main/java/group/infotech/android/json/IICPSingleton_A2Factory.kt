/*
 * Supplies the filestorage Database by taking a FilestorageDatabase from its provider and passing
 * it via provideDatabase to IICPSingleton.filestorageDatabase.
 */
package group.infotech.android.json

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.filestorage.FilestorageDatabase
import group.infotech.android.infotech.filestorage.Database

public class IICPSingleton_A2Factory(
  private val filestorageDatabaseProvider: Provider<*>,
) : Factory<Database> {
  override fun `get`(): Database =
      provideDatabase(filestorageDatabaseProvider.get() as FilestorageDatabase)

  public companion object {
    @JvmStatic
    public fun create(filestorageDatabaseProvider: Provider<*>): IICPSingleton_A2Factory =
        IICPSingleton_A2Factory(filestorageDatabaseProvider)

    // Callable directly without a factory instance; it turns a null from
    // IICPSingleton.filestorageDatabase into a NullPointerException with the given message.
    public fun provideDatabase(filestorageDatabase: FilestorageDatabase): Database =
        Preconditions.checkNotNull(IICPSingleton.filestorageDatabase(filestorageDatabase), "Cannot return null from a non-@Nullable @Provides method")
  }
}
