/*
 * Declares injection into an AndroidActivity and access to its ActivityResultManager.
 */
package group.infotech.android.activity;

import group.infotech.android.result.ActivityResultManager;

public interface AndroidActivityComponent {
    void inject(AndroidActivity activity);

    ActivityResultManager getActivityResultManager();
}
