/*
 * Starts one child coroutine per key, waiting that key's delay and then scheduling its sync
 * configs: every time the query-updates flow emits when the key holds a query, otherwise once.
 * Failures inside a group are caught and logged, so they stay within that group.
 */
package group.infotech.mp.config.sync

import group.infotech.mp.config.query.system.query.QueryDefinition
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keys pair the start delay in milliseconds with the query whose updates trigger the syncs;
 * without a query the syncs are scheduled once.
 */
internal fun SyncConfigManager.start(
    scope: CoroutineScope,
    sameIntervalsAndTables: Map<Pair<Long, QueryDefinition?>, List<Pair<SyncConfig, *>>>,
    interval: Duration
) {
    scope.launch {
        // Sorting only orders the launches, since each child waits its own delay.
        for ((k, v) in sameIntervalsAndTables.entries.sortedBy { it.key.first }) {
            launch {
                val (delayMs, queryDefinition) = k
                delay(delayMs)
                val updates = queryDefinition?.let {
                    queryUpdatesFactory.createQueryUpdates(listOf(it), interval)
                }
                // Only the SyncConfig half of each pair is used.
                val syncs = v.unzip().first

                try {
                    if (updates != null) {
                        // Collecting suspends this child until the flow ends or the scope is
                        // cancelled.
                        updates.collect {
                            syncs.forEach { syncConfig ->
                                schedule(syncConfig)
                            }
                        }
                    } else {
                        syncs.forEach { syncConfig ->
                            schedule(syncConfig)
                        }
                    }
                } catch (ex: Throwable) {
                    // Cancellation is swallowed without logging.
                    if (ex !is CancellationException) {
                        log.error(ex.message, ex)
                    }
                }
            }
        }
    }
}
