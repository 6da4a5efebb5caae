/*
 * Builds UploadFileWorker instances for dependency injection from one provider per constructor
 * argument. get resolves all six providers anew on each call.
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

/**
 * There is no worker manager provider here, matching this worker's constructor.
 */
class UploadFileWorker_Factory(
  private val context: Provider<Context>,
  private val params: Provider<WorkerParameters>,
  private val cache: Provider<FileCache>,
  private val stateStorage: Provider<StateStorage>,
  private val api: Provider<FilestorageApiClient>,
  private val moshi: Provider<Moshi>,
) : Factory<UploadFileWorker> {
  override fun `get`(): UploadFileWorker =
      newInstance(context.get(), params.get(), cache.get(), stateStorage.get(), api.get(), moshi.get())

  companion object {
    // JvmStatic exposes create as a static method to Java callers.
    @JvmStatic
    fun create(
      context: Provider<Context>,
      params: Provider<WorkerParameters>,
      cache: Provider<FileCache>,
      stateStorage: Provider<StateStorage>,
      api: Provider<FilestorageApiClient>,
      moshi: Provider<Moshi>,
    ): UploadFileWorker_Factory = UploadFileWorker_Factory(context, params, cache, stateStorage, api, moshi)

    // Parameter order mirrors the worker's constructor, so a change there has to be made here and
    // in get too.
    fun newInstance(
      context: Context,
      params: WorkerParameters,
      cache: FileCache,
      stateStorage: StateStorage,
      api: FilestorageApiClient,
      moshi: Moshi,
    ): UploadFileWorker = UploadFileWorker(context, params, cache, stateStorage, api, moshi)
  }
}
