/*
 * Declares a component contract whose factory builds it from a Context.
 */
package group.infotech.android.dagger;

import android.content.Context;

public interface RootComponent {

    interface Factory {
        RootComponent create(
                Context context
        );
    }
}
