/*
 * Shows the screen configured for a notification push when the activity starts or receives a new
 * intent carrying one. bootstrapRouter checks the launch intent, and onNewIntent checks later
 * intents. Both pass any push that NotificationPushIntentManager finds to processNotificationPush.
 * That method marks the push read, runs the interceptor registered for its code, then shows the
 * NotificationPushConfig screen for that code with the push converted to a JSON map. Failures are
 * reported through UiErrorReporter with a localized message instead of being thrown.
 */
package group.infotech.mp.config.notificationpush.ui

import android.app.Activity
import android.content.Intent

import dagger.Lazy

import group.infotech.android.activity.ActivityOnNewIntentCallback
import group.infotech.android.json.JSON
import group.infotech.mp.config.notificationpush.NotificationPushConfig
import group.infotech.mp.config.notificationpush.NotificationPushIntentManager
import group.infotech.mp.config.notificationpush.NotificationPushModel
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager
import group.infotech.mp.config.screenload.ScreenLoadManager
import group.infotech.mp.config.ui.R
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.configs.extracter.ConfigExtracter
import group.infotech.mp.screen.router.ScreenRouter
import group.infotech.mp.ui.UiErrorReporter

import javax.inject.Provider

import kotlin.reflect.typeOf

class NotificationPushUiManager(
  private val _act: Lazy<Activity>,
  private val interceptors: Map<String, @JvmSuppressWildcards ScreenInterceptorConfigFactory>,
  private val screenLoadManager: Provider<ScreenLoadManager>,
  private val markReadManager: Provider<NotificationMarkReadManager>,
  private val notificationPushIntentManager: NotificationPushIntentManager,
  private val uiErrorReporter: UiErrorReporter,
  configStorage: ConfigStorage,
):
  ConfigExtracter by (configStorage.extracter(TYPE, NotificationPushConfig::class.java)), ScreenRouter.Bootstraper,
  ActivityOnNewIntentCallback
{
  companion object {
    private const val TYPE: String = "notificationpush"
  }

  // Read through Lazy, so the Activity is not obtained when the manager is constructed.
  private val act: Activity get() = _act.get()

  override suspend fun bootstrapRouter(): Boolean {
    var bootstrapped = false
    notificationPushIntentManager.checkIntentForNotificationPush(act.intent) { notificationPush ->
      bootstrapped = true
      try {
        processNotificationPush(notificationPush)
      }catch (t: Throwable){
        uiErrorReporter.reportError(IllegalStateException(act.getString(R.string.notification_push_error), t))
      }
    }
    return bootstrapped
  }

  private fun notificationPushProcess(notificationPush: NotificationPushModel) {
    // The config is looked up by the push code and cast. A config that is not a
    // NotificationPushConfig makes this throw, and the callers report it.
    val (screen) = getConfig(notificationPush.code) as NotificationPushConfig
    val data = JSON.INSTANCE.toJsonValue(notificationPush, typeOf<NotificationPushModel>()) as Map<*, *>
    screenLoadManager.get().screenLoadShow(screen, data)
    return
  }

  override fun onNewIntent(newIntent: Intent) {
    try {
      notificationPushIntentManager.checkIntentForNotificationPush(newIntent, ::processNotificationPush)
    }catch (t: Throwable){
      uiErrorReporter.reportError(IllegalStateException(act.getString(R.string.notification_push_error)))
    }
  }

  private fun processNotificationPush(notificationPush: NotificationPushModel) {
    markReadManager.get().markRead(notificationPush)
    interceptors[notificationPush.code]?.invoke()
    notificationPushProcess(notificationPush)
  }
}
