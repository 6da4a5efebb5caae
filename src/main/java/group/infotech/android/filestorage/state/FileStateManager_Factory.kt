/*
 * Supplies FileStateManager objects to Dagger from three providers. get fetches a StateStorage, a
 * FilestorageWorkerManager and a FileCache, in that order, and hands them to newInstance, which
 * calls the constructor. create only wraps the providers, and nothing is resolved until get runs.
 */
package group.infotech.android.filestorage.state

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.filestorage.cache.FileCache
import group.infotech.android.filestorage.work.FilestorageWorkerManager

public class FileStateManager_Factory(
  private val stateStorage: Provider<StateStorage>,
  private val workManager: Provider<FilestorageWorkerManager>,
  private val cache: Provider<FileCache>,
) : Factory<FileStateManager> {
  /**
   * A new FileStateManager is built on every call.
   */
  override fun `get`(): FileStateManager = newInstance(stateStorage.`get`(), workManager.`get`(),
      cache.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      stateStorage: Provider<StateStorage>,
      workManager: Provider<FilestorageWorkerManager>,
      cache: Provider<FileCache>,
    ): FileStateManager_Factory = FileStateManager_Factory(stateStorage, workManager,
        cache)

    public fun newInstance(
      stateStorage: StateStorage,
      workManager: FilestorageWorkerManager,
      cache: FileCache,
    ): FileStateManager = FileStateManager(stateStorage, workManager, cache)
  }
}
