/*
 * Supplies the WorkManager Configuration from the same WorkManagerManager dependency type as the
 * WorkManager factory, via IICPSingleton.workManagerConfiguration.
 */
package group.infotech.android.json

import androidx.work.Configuration
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.work.WorkManagerManager

public class IICPSingleton_A9Factory(
  private val workManagerManagerProvider: Provider<*>,
) : Factory<Configuration> {
  /**
   * Each call resolves the manager and requests a configuration again; a provider returning
   * another type fails the cast with a ClassCastException.
   */
  override fun `get`(): Configuration = provideWorkConfiguration(workManagerManagerProvider.get() as
      WorkManagerManager)

  public companion object {
    @JvmStatic
    public fun create(workManagerManagerProvider: Provider<*>): IICPSingleton_A9Factory =
        IICPSingleton_A9Factory(workManagerManagerProvider)

    public fun provideWorkConfiguration(manager: WorkManagerManager): Configuration =
        Preconditions.checkNotNull(IICPSingleton.workManagerConfiguration(manager), "Cannot return null from a non-@Nullable @Provides method")
  }
}
