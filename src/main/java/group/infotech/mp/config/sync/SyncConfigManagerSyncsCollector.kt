/*
 * Each emitted Unit makes the manager schedule every held sync config, in list order.
 */
package group.infotech.mp.config.sync

import kotlinx.coroutines.flow.FlowCollector

public class SyncConfigManagerSyncsCollector(private val syncs: List<SyncConfig>, private val manager: SyncConfigManager) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    syncs.forEach {
      manager.schedule(it)
    }
  }
}
