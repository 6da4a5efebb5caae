/*
 * Holds static, non-final integer identifiers for three drawable resources.
 */
package group.infotech.mp.login.ui;

public abstract class R$drawable {
   public static int ic_visibility = 2131099706;
   public static int ic_visibility_off = 2131099707;
   public static int login_clipboard = 2131099713;
}
