/*
 * Builds the androidx Lifecycle binding: get() resolves the application manager from its provider,
 * casts it, and hands it to provideLifecycle, which forwards to IICPSingleton.applicationLifecycle
 * and rejects a null result.
 */
package group.infotech.android.json

import androidx.lifecycle.Lifecycle
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.application.AndroidApplicationManager

public class IICPSingleton_A0Factory(
  private val applicationManagerProvider: Provider<*>,
) : Factory<Lifecycle> {
  /**
   * A provider yielding anything but an AndroidApplicationManager fails here with
   * ClassCastException; nothing is cached, so each call resolves again.
   */
  override fun `get`(): Lifecycle = provideLifecycle(applicationManagerProvider.get() as AndroidApplicationManager)

  public companion object {
    @JvmStatic
    public fun create(applicationManagerProvider: Provider<*>): IICPSingleton_A0Factory =
        IICPSingleton_A0Factory(applicationManagerProvider)

    public fun provideLifecycle(applicationManager: AndroidApplicationManager): Lifecycle =
        Preconditions.checkNotNull(IICPSingleton.applicationLifecycle(applicationManager), "Cannot return null from a non-@Nullable @Provides method")
  }
}
