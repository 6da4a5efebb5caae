/*
 * Builds DownloadFileWorker instances for dependency injection. The factory holds one provider per
 * constructor argument. On each get call it pulls a value from every provider and passes them, in
 * constructor order, to newInstance.
 */
package group.infotech.android.filestorage.work

import android.content.Context
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.filestorage.FilestorageApiClient
import group.infotech.android.filestorage.cache.FileCache
import group.infotech.android.filestorage.state.StateStorage

class DownloadFileWorker_Factory(
  private val context: Provider<Context>,
  private val params: Provider<WorkerParameters>,
  private val cache: Provider<FileCache>,
  private val stateStorage: Provider<StateStorage>,
  private val workerManager: Provider<FilestorageWorkerManager>,
  private val api: Provider<FilestorageApiClient>,
  private val moshi: Provider<Moshi>,
) : Factory<DownloadFileWorker> {
  /**
   * Every provider is asked again on each call, so whether workers share a cache or API client
   * depends on how those providers are scoped.
   */
  override fun `get`(): DownloadFileWorker = newInstance(
      context.get(), params.get(), cache.get(), stateStorage.get(), workerManager.get(), api.get(), moshi.get())

  companion object {
    @JvmStatic
    fun create(
      context: Provider<Context>,
      params: Provider<WorkerParameters>,
      cache: Provider<FileCache>,
      stateStorage: Provider<StateStorage>,
      workerManager: Provider<FilestorageWorkerManager>,
      api: Provider<FilestorageApiClient>,
      moshi: Provider<Moshi>,
    ): DownloadFileWorker_Factory =
        DownloadFileWorker_Factory(context, params, cache, stateStorage, workerManager, api, moshi)

    // get funnels into this, so a change to the worker's constructor must be repeated here, in
    // create and in the provider fields.
    fun newInstance(
      context: Context,
      params: WorkerParameters,
      cache: FileCache,
      stateStorage: StateStorage,
      workerManager: FilestorageWorkerManager,
      api: FilestorageApiClient,
      moshi: Moshi,
    ): DownloadFileWorker = DownloadFileWorker(context, params, cache, stateStorage, workerManager, api, moshi)
  }
}
