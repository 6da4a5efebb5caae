package group.infotech.mp.config.notificationpush.ui

/** Bound by notification code: runs before a notification push of that code opens its screen load. */
fun interface ScreenInterceptorConfigFactory {
  operator fun invoke()
}
