/*
 * Starts the lifecycle dispatcher and then the process lifecycle owner, both from the passed
 * context.
 */
package androidx.lifecycle;

import android.content.Context;

public class ProcessLifecycle_init {
    public ProcessLifecycle_init(Context context) {
        LifecycleDispatcher.init(context);
        ProcessLifecycleOwner.init$lifecycle_process_release(context);
    }
}
