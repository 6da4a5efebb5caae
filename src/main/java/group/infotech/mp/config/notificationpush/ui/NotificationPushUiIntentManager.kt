/*
 * Builds a PendingIntent that opens the app's launcher activity with a notification push attached.
 * The wrapping is delegated to NotificationPushIntentManager, with PendingIntent::getActivity as
 * the creator.
 */
package group.infotech.mp.config.notificationpush.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import group.infotech.mp.config.notificationpush.NotificationPushIntentManager
import group.infotech.mp.config.notificationpush.NotificationPushModel

class NotificationPushUiIntentManager(
  private val ctx: Context,
  private val notificationPushIntentManager: NotificationPushIntentManager,
){
  fun createIntentWithNotificationPushForLauncherActivity(model: NotificationPushModel): PendingIntent? {
    // This is null when the package has no launch activity, and then the method returns null.
    // setPackage(null) drops the package restriction on the intent.
    val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)?.setPackage(null)
    val pendingIntent = if (intent != null){
      notificationPushIntentManager.createIntentWithNotificationPush(model, intent, PendingIntent::getActivity)
    }else{
      null
    }
    return pendingIntent
  }
}
