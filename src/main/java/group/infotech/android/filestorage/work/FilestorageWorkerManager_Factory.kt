/*
 * Supplies FilestorageWorkerManager instances from a WorkManager provider and a state storage
 * provider.
 */
package group.infotech.android.filestorage.work

import androidx.work.WorkManager
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.filestorage.state.StateStorage

class FilestorageWorkerManager_Factory(
  private val wm: Provider<WorkManager>,
  private val stateStorage: Provider<StateStorage>,
) : Factory<FilestorageWorkerManager> {
  /**
   * Only the state storage is resolved here. The WorkManager provider itself is handed on, so the
   * manager decides when a WorkManager is obtained.
   */
  override fun `get`(): FilestorageWorkerManager = newInstance(wm, stateStorage.get())

  companion object {
    @JvmStatic
    fun create(wm: Provider<WorkManager>, stateStorage: Provider<StateStorage>): FilestorageWorkerManager_Factory =
        FilestorageWorkerManager_Factory(wm, stateStorage)

    fun newInstance(wm: javax.inject.Provider<WorkManager>, stateStorage: StateStorage): FilestorageWorkerManager =
        FilestorageWorkerManager(wm, stateStorage)
  }
}
