/*
 * Builds `FilestorageServiceImpl` for Dagger from six providers. `get` resolves four of them
 * immediately but hands over the WorkManager and API client providers themselves, so the service
 * obtains those two only when a method calls `get` on them. `create` and `newInstance` are static
 * entry points: the first wraps the providers in a factory, the second calls the constructor
 * directly.
 */
package group.infotech.android.filestorage

import dagger.internal.Factory
import dagger.internal.Provider
import androidx.work.WorkManager
import group.infotech.android.filestorage.cache.FileCache
import group.infotech.android.filestorage.state.FileStateManager
import group.infotech.android.filestorage.state.StateStorage
import group.infotech.android.filestorage.work.FilestorageWorkerManager

public class FilestorageServiceImpl_Factory(
  private val stateManager: Provider<FileStateManager>,
  private val cache: Provider<FileCache>,
  private val stateStorage: Provider<StateStorage>,
  private val wm: Provider<WorkManager>,
  private val jobs: Provider<FilestorageWorkerManager>,
  private val api: Provider<FilestorageApiClient>,
) : Factory<FilestorageServiceImpl> {
  /**
   * Each call builds a new service instance and calls `get` on the four resolved providers again.
   */
  public override fun `get`(): FilestorageServiceImpl = newInstance(stateManager.`get`(),
      cache.`get`(), stateStorage.`get`(), wm, jobs.`get`(), api)

  public companion object {
    // `@JvmStatic` makes `create` callable as a static method from Java code.
    @JvmStatic
    public fun create(
      stateManager: Provider<FileStateManager>,
      cache: Provider<FileCache>,
      stateStorage: Provider<StateStorage>,
      wm: Provider<WorkManager>,
      jobs: Provider<FilestorageWorkerManager>,
      api: Provider<FilestorageApiClient>,
    ): FilestorageServiceImpl_Factory = FilestorageServiceImpl_Factory(stateManager, cache,
        stateStorage, wm, jobs, api)

    // The dependency arguments are passed through to the constructor unchanged.
    public fun newInstance(
      stateManager: FileStateManager,
      cache: FileCache,
      stateStorage: StateStorage,
      wm: Provider<WorkManager>,
      jobs: FilestorageWorkerManager,
      api: Provider<FilestorageApiClient>,
    ): FilestorageServiceImpl = FilestorageServiceImpl(stateManager, cache, stateStorage,
        wm, jobs, api)
  }
}
