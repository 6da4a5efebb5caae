package group.infotech.mp.config.notificationpush

import android.content.Context

import com.squareup.moshi.Moshi

import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.login.LoginManager

public class NotificationPushIntentManager_Factory(
  private val _loginManager: Provider<LoginManager>,
  private val moshi: Provider<Moshi>,
  private val ctx: Provider<Context>,
) : Factory<NotificationPushIntentManager> {
  public override fun `get`(): NotificationPushIntentManager =
      newInstance(DoubleCheck.lazy(_loginManager), moshi.get(), ctx.get())

  public companion object {
    @JvmStatic
    public fun create(
      _loginManager: Provider<LoginManager>,
      moshi: Provider<Moshi>,
      ctx: Provider<Context>,
    ): NotificationPushIntentManager_Factory = NotificationPushIntentManager_Factory(_loginManager,
        moshi, ctx)

    public fun newInstance(_loginManager: dagger.Lazy<LoginManager>, moshi: Moshi,
        ctx: Context): NotificationPushIntentManager = NotificationPushIntentManager(_loginManager,
        moshi, ctx)
  }
}
