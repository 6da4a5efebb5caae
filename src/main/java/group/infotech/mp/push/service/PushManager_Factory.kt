/*
 * Dagger factory for PushManager that holds one provider per constructor dependency. get resolves
 * all four providers in constructor order and hands them to newInstance, so each call creates a
 * fresh PushManager. create only wraps the providers without resolving them, so no dependency is
 * fetched until get is called.
 */
package group.infotech.mp.push.service

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.pushservice.PushServiceConfiguration
import group.infotech.android.pushservice.PushServiceRegistration
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.stand.StandManager

public class PushManager_Factory(
  private val standManager: Provider<StandManager>,
  private val standBaseUrlManager: Provider<StandBaseUrlManager>,
  private val pushRegistration: Provider<PushServiceRegistration>,
  private val pushServiceConfigurationFactory: Provider<PushServiceConfiguration.Factory>,
) : Factory<PushManager> {
  /**
   * Providers are resolved in declaration order: stand manager, base URL manager, registration,
   * then configuration factory. Any change to PushManager's constructor requires matching this
   * order.
   */
  public override fun `get`(): PushManager = newInstance(
      standManager.get(),
      standBaseUrlManager.get(),
      pushRegistration.get(),
      pushServiceConfigurationFactory.get(),
  )

  public companion object {
    @JvmStatic
    public fun create(
      standManager: Provider<StandManager>,
      standBaseUrlManager: Provider<StandBaseUrlManager>,
      pushRegistration: Provider<PushServiceRegistration>,
      pushServiceConfigurationFactory: Provider<PushServiceConfiguration.Factory>,
    ): PushManager_Factory = PushManager_Factory(
      standManager,
      standBaseUrlManager,
      pushRegistration,
      pushServiceConfigurationFactory,
    )

    // newInstance bypasses the providers and lets callers pass ready objects directly.
    @JvmStatic
    public fun newInstance(
      standManager: StandManager,
      standBaseUrlManager: StandBaseUrlManager,
      pushRegistration: PushServiceRegistration,
      pushServiceConfigurationFactory: PushServiceConfiguration.Factory,
    ): PushManager = PushManager(
      standManager,
      standBaseUrlManager,
      pushRegistration,
      pushServiceConfigurationFactory,
    )
  }
}
