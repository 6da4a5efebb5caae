package group.infotech.mp.config.notificationpush

public data class NotificationPushConfig(
  public val screenload: String,
)
