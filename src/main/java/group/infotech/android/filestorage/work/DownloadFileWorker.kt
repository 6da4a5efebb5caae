package group.infotech.android.filestorage.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.squareup.moshi.Moshi
import group.infotech.android.filestorage.FileModel
import group.infotech.android.filestorage.FilestorageApiClient
import group.infotech.android.filestorage.cache.FileCache
import group.infotech.android.filestorage.state.StateStorage
import java.io.IOException
import java.util.UUID
import retrofit2.HttpException

/**
 * Downloads a file's info and content from the filestorage into the state and the cache; a file the filestorage
 * doesn't know is marked not found.
 */
class DownloadFileWorker(
    context: Context,
    params: WorkerParameters,
    private val cache: FileCache,
    private val stateStorage: StateStorage,
    private val workerManager: FilestorageWorkerManager,
    private val api: FilestorageApiClient,
    private val moshi: Moshi,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val fileId = UUID.fromString(inputData.getString(FILE_ID))
        try {
            val info = api.downloadFileInfo(fileId)
            stateStorage.setInfo(fileId, moshi.adapter(FileModel::class.java).toJson(info))
            stateStorage.setName(fileId, info.name)
            cache.setFrom(fileId, api.downloadFile(fileId))
        } catch (e: IOException) {
            return Result.retry()
        } catch (e: Throwable) {
            // the app's retrofit maps an error response to the server's exception, the HttpException its cause
            if (generateSequence(e, Throwable::cause).filterIsInstance<HttpException>().firstOrNull()?.code() != 404) throw e
            stateStorage.setNotFound(fileId)
            return Result.failure()
        }
        workerManager.jobCompleted(id)
        return Result.success()
    }

    companion object {
        private const val FILE_ID = "fileId"

        fun buildParams(fileId: UUID): Data = workDataOf(FILE_ID to fileId.toString())
    }
}
