/*
 * Declares a callback that receives the Intent passed to onNewIntent.
 */
package group.infotech.android.activity;

import android.content.Intent;

public interface ActivityOnNewIntentCallback {
    void onNewIntent(Intent intent);
}
