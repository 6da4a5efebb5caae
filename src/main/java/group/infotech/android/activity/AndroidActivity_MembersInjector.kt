/*
 * Static setters that each assign one injected field of AndroidActivity from the provider or map
 * passed in. They cover all seven lateinit injected fields, and each must run before initComponent
 * or the event handlers rely on that field.
 */
package group.infotech.android.activity

import androidx.lifecycle.LifecycleObserver
import dagger.internal.Provider

public abstract class AndroidActivity_MembersInjector {
    companion object {
        @JvmStatic
        fun injectActivityBackgroundManager(instance: AndroidActivity, activityBackgroundManager: Provider<ActivityBackgroundManager>) {
            // Read in initComponent right after injection to report the created and started
            // states, so it must already be set by then.
            instance.activityBackgroundManager = activityBackgroundManager
        }

        @JvmStatic
        fun injectLifecycleObservers(instance: AndroidActivity, lifecycleObservers: Provider<Set<LifecycleObserver>>) {
            instance.lifecycleObservers = lifecycleObservers
        }

        @JvmStatic
        fun injectLowMemoryCallbacks(
            instance: AndroidActivity,
            lowMemoryCallbacks: Provider<Set<ActivityOnLowMemoryCallback>>,
        ) {
            instance.lowMemoryCallbacks = lowMemoryCallbacks
        }

        @JvmStatic
        fun injectNewIntentCallbacks(
            instance: AndroidActivity,
            newIntentCallbacks: Provider<Set<ActivityOnNewIntentCallback>>,
        ) {
            instance.newIntentCallbacks = newIntentCallbacks
        }

        @JvmStatic
        fun injectUserInteractionCallbacks(
            instance: AndroidActivity,
            userInteractionCallbacks: Provider<Set<ActivityOnUserInteractionCallback>>,
        ) {
            instance.userInteractionCallbacks = userInteractionCallbacks
        }

        @JvmStatic
        fun injectDispatchTouchEventCallbacks(
            instance: AndroidActivity,
            dispatchTouchEventCallbacks: Provider<Set<ActivityOnDispatchTouchEventCallback>>,
        ) {
            instance.dispatchTouchEventCallbacks = dispatchTouchEventCallbacks
        }

        @JvmStatic
        fun injectOnBackPressedCallbacks(instance: AndroidActivity, onBackPressedCallbacks: Map<Int, Provider<OnBackPressedCallback>>) {
            // The Int keys set the order in which onBackPressed consults the callbacks, from the
            // smallest key to the largest.
            instance.onBackPressedCallbacks = onBackPressedCallbacks
        }
    }
}
