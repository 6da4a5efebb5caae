/*
 * Stores a NotificationPushModel as JSON in an Intent extra and wraps that Intent in a
 * PendingIntent from a caller-supplied factory. Later, it decodes that extra and passes the model
 * to a callback, but only while the user is logged in. Both steps share the "notification-push"
 * key.
 */
package group.infotech.mp.config.notificationpush

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.squareup.moshi.Moshi

import group.infotech.mp.login.LoginManager

public class NotificationPushIntentManager(
  private val _loginManager: dagger.Lazy<LoginManager>,
  private val moshi: Moshi,
  private val ctx: Context,
) {
  public val loginManager: LoginManager
    get() = _loginManager.get()

  public fun createIntentWithNotificationPush(
    notificationPushModel: NotificationPushModel,
    intent: Intent,
    createPendingIntent: (Context, Int, Intent, Int) -> PendingIntent,
  ): PendingIntent {
    intent.putExtra("notification-push",
        moshi.adapter(NotificationPushModel::class.java).toJson(notificationPushModel))
    // The request code is the JSON's hash, so different payloads get separate PendingIntents,
    // while an identical payload reuses one.
    return createPendingIntent(ctx, intent.getStringExtra("notification-push").hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
  }

  public fun checkIntentForNotificationPush(intent: Intent,
      onPush: (NotificationPushModel) -> Unit) {
    // When logged out, the extra is left unread and onPush never runs.
    if (loginManager.loggedIn.value) {
      val notificationPushString = intent.getStringExtra("notification-push")
      if (notificationPushString != null) {
        onPush(moshi.adapter(NotificationPushModel::class.java).fromJson(notificationPushString)!!)
      }
    }
  }

  public companion object
}
