/*
 * Holds integer resource IDs for the not-found drawable and the error, info and warn notification
 * drawables.
 */
package group.infotech.mp.config.ui;

public abstract class R$drawable {
  public static int not_found = 0x7f060057;

  public static int notification_error = 0x7f06005f;

  public static int notification_info = 0x7f060061;

  public static int notification_warn = 0x7f060066;
}
