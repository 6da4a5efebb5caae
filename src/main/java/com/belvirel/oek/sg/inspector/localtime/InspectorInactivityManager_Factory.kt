/*
 * Builds InspectorInactivityManager instances from Dagger providers. create wraps the five
 * providers in a factory. get() resolves them and passes them to newInstance, which runs the
 * constructor.
 */
package com.belvirel.oek.sg.inspector.localtime

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.login.LoginManager
import group.infotech.mp.settings.SettingFactory
import kotlinx.coroutines.CoroutineScope

public class InspectorInactivityManager_Factory(
  private val loginManager: Provider<LoginManager>,
  private val scope: Provider<CoroutineScope>,
  private val act: Provider<Activity>,
  private val kv: Provider<KeyValueStorage>,
  private val settingFactory: Provider<SettingFactory>,
) : Factory<InspectorInactivityManager> {
  /**
   * The LoginManager provider is passed through unresolved, so the manager is only fetched when a
   * logout check needs it. The other four dependencies are fetched again on every get() call.
   */
  override fun `get`(): InspectorInactivityManager = newInstance(
      loginManager, scope.get(), act.get(), kv.get(), settingFactory.get())

  public companion object {
    @JvmStatic
    public fun create(
      loginManager: Provider<LoginManager>,
      scope: Provider<CoroutineScope>,
      act: Provider<Activity>,
      kv: Provider<KeyValueStorage>,
      settingFactory: Provider<SettingFactory>,
    ): InspectorInactivityManager_Factory = InspectorInactivityManager_Factory(loginManager, scope,
        act, kv, settingFactory)

    // Calls the constructor directly, for callers that already hold resolved dependencies.
    public fun newInstance(
      loginManager: Provider<LoginManager>,
      scope: CoroutineScope,
      act: Activity,
      kv: KeyValueStorage,
      settingFactory: SettingFactory,
    ): InspectorInactivityManager = InspectorInactivityManager(loginManager, scope, act, kv,
        settingFactory)
  }
}
