/*
 * Stores the night-mode flag in NightModeStateHolder and recreates the foreground activity
 * whenever the flag changes, so that the new theme applies.
 */
package group.infotech.android.night;

import android.app.Activity;
import android.content.Context;

import group.infotech.android.activity.ActivityBackgroundManager;

public final class DesignDarkModeManagerImpl implements NightModeManager {
    public final ActivityBackgroundManager activityBackgroundManager;
    public final Context ctx;

    public DesignDarkModeManagerImpl(ActivityBackgroundManager activityBackgroundManager, Context ctx) {
        this.activityBackgroundManager = activityBackgroundManager;
        this.ctx = ctx;
    }

    @Override
    public boolean getNight() {
        return NightModeStateHolder.INSTANCE.get(this.ctx);
    }

    @Override
    public void setNight(boolean value) {
        // Setting the current value does nothing and avoids a needless recreate. When there is no
        // foreground activity, only the stored flag changes.
        if (value != getNight()) {
            NightModeStateHolder.INSTANCE.set(this.ctx, value);
            Activity activity = this.activityBackgroundManager.getCurrentForegroundActivity();
            if (activity != null) {
                activity.recreate();
            }
        }
    }
}
