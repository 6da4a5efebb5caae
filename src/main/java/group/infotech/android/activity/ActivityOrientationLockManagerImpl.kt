/*
 * Locks an activity to the orientation it currently shows, and unlocks it again, by writing
 * requestedOrientation. Portrait and landscape configurations map to sensor-based values, so the
 * screen can still turn within that axis; any other configuration value falls back to a full lock.
 */
package group.infotech.android.activity

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import androidx.annotation.Keep
import javax.inject.Inject

@Keep
class ActivityOrientationLockManagerImpl @Inject constructor(
    private val act: Activity
): ActivityOrientationLockManager {


    /**
     * Locked means the requested orientation equals what locking would set now; after unlocking it
     * is UNSPECIFIED, which the mapping never returns, so this is false.
     */
    override fun isLocked(): Boolean {
        val current = act.requestedOrientation
        val target = toLockOrientation()
        return current == target
    }

    override fun orientationLock() {
        act.requestedOrientation = toLockOrientation()
    }

    override fun orientationUnlock() {
        act.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun toLockOrientation(orientation: Int = act.resources.configuration.orientation) = when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        Configuration.ORIENTATION_LANDSCAPE -> {
            SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        else -> {
            SCREEN_ORIENTATION_LOCKED
        }
    }
}
