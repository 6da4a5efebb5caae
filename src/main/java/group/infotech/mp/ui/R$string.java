/*
 * Android string resource IDs for the logout message and night-mode texts.
 */
package group.infotech.mp.ui;

public abstract class R$string {
   public static int logout_message = 2131558500;
   public static int mode_night = 2131558506;
}
