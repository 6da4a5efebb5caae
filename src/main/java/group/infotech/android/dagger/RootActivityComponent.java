/*
 * Declares a component contract whose factory builds it from an Activity.
 */
package group.infotech.android.dagger;

import android.app.Activity;

public interface RootActivityComponent {
    interface Factory {
        RootActivityComponent create(
                Activity activity
        );
    }
}
