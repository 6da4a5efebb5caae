/*
 * Android drawable resource IDs for the fake_fab and mode_night images.
 */
package group.infotech.mp.ui;

public abstract class R$drawable {
   public static int fake_fab = 2131099694;
   public static int mode_night = 2131099731;
}
