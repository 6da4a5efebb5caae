/*
 * Turns the Activity Result API callback into one suspending call. Each request registers a
 * one-off launcher on the activity's registry, launches it, and suspends until the callback
 * completes a deferred. Background finds the current foreground activity and reuses that
 * activity's manager. ExceptionTextResolver maps ActivityResultException to its message.
 */
package group.infotech.android.result

import android.app.Activity
import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.activity.di
import group.infotech.android.infruiimpl.R
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityResultManagerImpl(
    private val act: Activity
) : ActivityResultManager {
    suspend override fun <I, O> requestResult(
        contract: ActivityResultContract<I, O>, input: I
    ): O {
        // The registry callback completes this with the contract's output, which ends the await
        // below.
        val result = CompletableDeferred<O>()
        return withContext(Dispatchers.Main) {
            // each request registers its own launcher under a random key
            val launcher = (act as ActivityResultRegistryOwner).activityResultRegistry
                .register(Random.nextInt().toString(), contract, result::complete)
            try {
                launcher.launch(input)
                result.await()
            } catch (e: ActivityNotFoundException) {
                // When no activity can handle the launch, this becomes an ActivityResultException
                // that carries the localized activity_not_found text.
                throw ActivityResultException(act.getString(R.string.activity_not_found), e)
            } finally {
                // Runs after success, failure or cancellation, so the random key and its callback
                // never stay in the registry.
                launcher.unregister()
            }
        }
    }


    public class Background(
        private val activityBackgroundManager: ActivityBackgroundManager
    ) : ActivityResultManager {
        // delegates to the result manager of the current foreground activity
        suspend override fun <I, O> requestResult(
            contract: ActivityResultContract<I, O>, input: I
        ): O {
            val activity = activityBackgroundManager.currentForegroundActivityAsync()
            return di(activity).activityResultManager.requestResult(contract, input)
        }
    }

    class ExceptionTextResolver : (Throwable) -> String? {
        /**
         * Returns null for any throwable that is not an ActivityResultException.
         */
        override fun invoke(t: Throwable): String? = when (t) {
            is ActivityResultException -> t.message
            else -> null
        }
    }
}
