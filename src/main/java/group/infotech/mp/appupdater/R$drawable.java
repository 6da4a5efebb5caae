/*
 * Holds the integer resource id of the app_updater drawable in a static non-final field.
 */
package group.infotech.mp.appupdater;

public abstract class R$drawable {
    public static int app_updater = 2131099650;
}
