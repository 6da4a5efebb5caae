/*
 * Holds the integer resource ID of the drawer's default elevation dimension.
 */
package androidx.drawerlayout;

public abstract class R$dimen {
    public static int def_drawer_elevation = 2131034121;
}
