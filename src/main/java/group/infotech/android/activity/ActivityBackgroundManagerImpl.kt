/*
 * Counts activity lifecycle events for the whole application and tracks the most recently started
 * ActivityBackgroundActivity. Callbacks arrive only after onCreate registers this instance with
 * the Application, so it must first observe some lifecycle. A StateFlow holds the tracked
 * activity: it is set on start and cleared on stop, and currentForegroundActivityAsync reads it or
 * waits on it.
 */
package group.infotech.android.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@Keep
class ActivityBackgroundManagerImpl @Inject constructor(
        private val ctx: Context
): Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, ActivityBackgroundManager {

    /**
     * This is created minus destroyed, so getHasAnyActivity is true while any counted activity is
     * still alive.
     */
    private var created = 0

    private var started = 0

    private var resumed = 0
    private var lastActivity: Activity? = null

    override fun getHasAnyActivity(): Boolean = created > 0
    override fun getCurrentForegroundActivity(): Activity? = lastActivity

    private val startListeners = MutableStateFlow<Activity?>(null)    
    private val _startListeners = startListeners.asStateFlow()
    private val stopListeners = MutableStateFlow<Activity?>(null)    
    private val _stopListeners = stopListeners.asStateFlow()

    override fun onCreate(owner: LifecycleOwner) {
        (ctx.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        created += 1
    }

    override fun onActivityStarted(activity: Activity) {
        started += 1
        if(activity is ActivityBackgroundActivity) {
            lastActivity = activity
            startListeners.tryEmit(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumed += 1
    }

    override fun onActivityPaused(activity: Activity) {
        resumed -= 1
    }

    override fun onActivityStopped(activity: Activity) {
        started -= 1
        // Only the tracked activity resets state, so stopping an untracked activity leaves it in
        // place; both flows end at null, so a later async call waits for a fresh start.
        if(lastActivity == activity) {
            lastActivity = null
            stopListeners.tryEmit(activity)
            stopListeners.tryEmit(null)
            startListeners.tryEmit(null)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun onDetectableActivityStart(): Flow<Activity> = _startListeners.filterNotNull()

    /**
     * If an activity is already tracked, it is returned at once; otherwise the call suspends until
     * the first non-null start value, then waits one frame before returning it.
     */
    override suspend fun currentForegroundActivityAsync(): Activity {
        val activity = startListeners.value
        return if(activity != null) activity else {
            val act = onDetectableActivityStart().first()
            awaitFrame() // wait for the next frame before handing out the activity
            act
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        created -= 1
        if(lastActivity == activity) {
            lastActivity = null
        }
    }
}
