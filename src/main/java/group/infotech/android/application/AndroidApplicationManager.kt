/*
 * Attaches lifecycle observers from two injected sources to the process-wide lifecycle: keyed ones
 * first in ascending key order, then the unkeyed collection. The same process lifecycle is also
 * handed out through get().
 */
package group.infotech.android.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import javax.inject.Provider
import kotlin.sequences.sequence

class AndroidApplicationManager @Inject constructor(val appLifecycleOrdered: Map<Int, @JvmSuppressWildcards Provider<LifecycleObserver>>, val appLifecycleObservers: Provider<@JvmSuppressWildcards Iterable<LifecycleObserver>>) :
    Provider<Lifecycle> {
    fun registerApplicationLifecycleObservers() {
        // Ordered observers first (by key), then the unordered ones
        sequence {
            // Sorting by key fixes the order, so keys 10, 1, 5 register as 1, 5, 10; each
            // provider's get() runs only as the sequence reaches it.
            appLifecycleOrdered.toSortedMap().forEach { (_, it) -> yield(it.get()) }
            yieldAll(appLifecycleObservers.get())
        }.forEach {
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
        }
    }

    override fun get(): Lifecycle =
        ProcessLifecycleOwner.get().lifecycle
}
