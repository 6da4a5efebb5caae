/*
 * Dagger Factory for NotificationPushUiManager. get() wraps the Activity provider in
 * DoubleCheck.lazy, so the Activity is fetched on first use rather than at construction. It
 * resolves the interceptor map, intent manager, error reporter and config storage immediately. The
 * ScreenLoadManager and NotificationMarkReadManager providers are passed through unresolved, so
 * the manager fetches them only when a push is processed. Each get() builds a new manager.
 */
package group.infotech.mp.config.notificationpush.ui

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.notificationpush.NotificationPushIntentManager
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager
import group.infotech.mp.config.screenload.ScreenLoadManager
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.ui.UiErrorReporter

import android.app.Activity

public class NotificationPushUiManager_Factory(
  public val _act: Provider<Activity>,
  public val interceptors: Provider<Map<String, ScreenInterceptorConfigFactory>>,
  public val screenLoadManager: Provider<ScreenLoadManager>,
  public val markReadManager: Provider<NotificationMarkReadManager>,
  public val notificationPushIntentManager: Provider<NotificationPushIntentManager>,
  public val uiErrorReporter: Provider<UiErrorReporter>,
  public val configStorage: Provider<ConfigStorage>,
) : Factory<NotificationPushUiManager> {
  /**
   * DoubleCheck.lazy creates a fresh Lazy on each get(), so the Activity is cached separately for
   * each manager instance.
   */
  public override fun `get`(): NotificationPushUiManager = newInstance(DoubleCheck.lazy(_act),
      interceptors.get(), screenLoadManager, markReadManager, notificationPushIntentManager.get(),
      uiErrorReporter.get(), configStorage.get())

  public companion object {
    // Stores providers only. No dependency is resolved here.
    @JvmStatic
    public fun create(
      _act: Provider<Activity>,
      interceptors: Provider<Map<String, ScreenInterceptorConfigFactory>>,
      screenLoadManager: Provider<ScreenLoadManager>,
      markReadManager: Provider<NotificationMarkReadManager>,
      notificationPushIntentManager: Provider<NotificationPushIntentManager>,
      uiErrorReporter: Provider<UiErrorReporter>,
      configStorage: Provider<ConfigStorage>,
    ): NotificationPushUiManager_Factory = NotificationPushUiManager_Factory(_act, interceptors,
        screenLoadManager, markReadManager, notificationPushIntentManager, uiErrorReporter,
        configStorage)

    // Takes the mix of resolved values, a Lazy and providers that the constructor expects, for
    // callers that already hold them.
    @JvmStatic
    public fun newInstance(
      _act: Lazy<Activity>,
      interceptors: Map<String, ScreenInterceptorConfigFactory>,
      screenLoadManager: Provider<ScreenLoadManager>,
      markReadManager: Provider<NotificationMarkReadManager>,
      notificationPushIntentManager: NotificationPushIntentManager,
      uiErrorReporter: UiErrorReporter,
      configStorage: ConfigStorage,
    ): NotificationPushUiManager = NotificationPushUiManager(_act, interceptors,
        screenLoadManager, markReadManager, notificationPushIntentManager, uiErrorReporter,
        configStorage)
  }
}
