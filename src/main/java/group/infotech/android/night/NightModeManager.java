/*
 * Reads and sets a boolean night-mode flag.
 */
package group.infotech.android.night;

public interface NightModeManager {
    public boolean getNight();
    public void setNight(boolean p0);
}
