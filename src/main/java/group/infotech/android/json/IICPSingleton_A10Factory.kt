/*
 * Supplies WorkManager by resolving the WorkManagerManager, casting it, and passing it through
 * provideWorkManager to IICPSingleton.workManager.
 */
package group.infotech.android.json

import androidx.work.WorkManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.work.WorkManagerManager

public class IICPSingleton_A10Factory(
  private val workManagerManagerProvider: Provider<*>,
) : Factory<WorkManager> {
  override fun `get`(): WorkManager = provideWorkManager(workManagerManagerProvider.get() as
      WorkManagerManager)

  public companion object {
    @JvmStatic
    public fun create(workManagerManagerProvider: Provider<*>): IICPSingleton_A10Factory =
        IICPSingleton_A10Factory(workManagerManagerProvider)

    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if
    // IICPSingleton.workManager returns null, so callers never receive null from this method.
    public fun provideWorkManager(workManagerManager: WorkManagerManager): WorkManager =
        Preconditions.checkNotNull(IICPSingleton.workManager(workManagerManager), "Cannot return null from a non-@Nullable @Provides method")
  }
}
