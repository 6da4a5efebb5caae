/*
 * Dagger factory that builds a NotificationArchive from the screen-container dependencies. get
 * resolves the provider and delegates to newInstance, while create only wraps the provider.
 */
package group.infotech.mp.notificationarchive

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.screen.ConfigScreenContainer

public class NotificationArchive_Factory(
  private val dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>,
) : Factory<NotificationArchive> {
  /**
   * A new instance is built on every call, and nothing is cached here.
   */
  public override fun `get`(): NotificationArchive = newInstance(dependenciesProvider.get())

  public companion object {
    @JvmStatic
    public fun create(dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>):
        NotificationArchive_Factory = NotificationArchive_Factory(dependenciesProvider)

    @JvmStatic
    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): NotificationArchive =
        NotificationArchive(dependencies)
  }
}
