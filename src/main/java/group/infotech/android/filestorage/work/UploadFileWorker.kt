/*
 * Background job that sends one cached file to the filestorage and stores the returned builder as
 * JSON in the state storage. The file is chosen by the id in the worker's input data.
 */
package group.infotech.android.filestorage.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.squareup.moshi.Moshi
import group.infotech.android.filestorage.FileBuilderModel
import group.infotech.android.filestorage.FilestorageApiClient
import group.infotech.android.filestorage.cache.FileCache
import group.infotech.android.filestorage.state.StateStorage
import java.io.IOException
import java.util.UUID

/**
 * Uploads a cached file to the filestorage as a builder with the file's id and keeps the builder's JSON in the state.
 */
class UploadFileWorker(
    context: Context,
    params: WorkerParameters,
    private val cache: FileCache,
    private val stateStorage: StateStorage,
    private val api: FilestorageApiClient,
    private val moshi: Moshi,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val fileId = UUID.fromString(inputData.getString(FILE_ID))
        // A file missing from the cache ends the work as failed, with no retry.
        val file = cache.get(fileId) ?: return Result.failure()
        return try {
            // The upload name is the state's stored name when there is one, otherwise the cached
            // file's own name.
            val builder = api.uploadFileForBuilder(fileId, file, stateStorage.getState(fileId)?.name ?: file.name)
            stateStorage.setBuilder(fileId, moshi.adapter(FileBuilderModel::class.java).toJson(builder))
            Result.success()
        } catch (e: IOException) {
            // Only IOException is retried; any other exception propagates out of doWork.
            Result.retry()
        }
    }

    companion object {
        private const val FILE_ID = "fileId"

        fun buildParams(fileId: UUID): Data = workDataOf(FILE_ID to fileId.toString())
    }
}
