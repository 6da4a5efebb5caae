/*
 * Android mipmap resource ID for the launcher icon.
 */
package group.infotech.mp.ui;

public abstract class R$mipmap {
   public static int ic_launcher = 2131427328;
}
