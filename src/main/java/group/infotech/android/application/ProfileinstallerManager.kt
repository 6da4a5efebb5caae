/*
 * A lifecycle observer that, when its owner is created, schedules a profile write through
 * ProfileInstaller on the injected coroutine scope.
 */
package group.infotech.android.application

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.profileinstaller.ProfileInstaller
import group.infotech.android.debugflags.DebugFlags
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

class ProfileinstallerManager @Inject constructor(private val scope: CoroutineScope, private val ctx: Context) : DefaultLifecycleObserver {
    val log = LoggerFactory.getLogger(this::class.java)
    override fun onCreate(owner: LifecycleOwner) {
        DebugFlags.RELEASE
        // onCreate returns at once and the write runs later in the scope. If the scope is
        // cancelled during the 5000 ms delay, the write never happens.
        scope.launch {
            delay(5000)
            // Any exception from the write is logged here and not rethrown.
            runCatching {
                ProfileInstaller.writeProfile(ctx)
            }.onFailure {
                log.error("Failed to write profile", it)
            }
        }
    }
}
