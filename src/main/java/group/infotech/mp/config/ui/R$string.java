/*
 * Holds integer resource IDs for notification strings (mark read, push error) and the screen-load
 * error, invalid, retry and text messages.
 */
package group.infotech.mp.config.ui;

public abstract class R$string {
  public static int notification_mark_read = 0x7f0d006e;

  public static int notification_push_error = 0x7f0d006f;

  public static int screen_load_error = 0x7f0d007e;

  public static int screen_load_invalid = 0x7f0d007f;

  public static int screen_load_retry = 0x7f0d0080;

  public static int screen_load_text = 0x7f0d0081;
}
