package group.infotech.mp.config.notificationpush

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationPushConfig(
  public val screenload: String,
)
