/*
 * Android styleable references: an attribute array and an index into it.
 */
package group.infotech.android.infrui;

public abstract class R$styleable {
    public static int AndroidActivity_splashScreen;
    public static int[] AndroidActivity = new int[]{2130837654};
}
