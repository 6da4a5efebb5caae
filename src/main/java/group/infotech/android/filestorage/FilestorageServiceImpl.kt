/*
 * Uploads and downloads files through background work requests, with a local file cache keyed by
 * UUID shared by both directions. Each upload first puts the file into the cache under a UUID and
 * then enqueues a job for that UUID through the worker manager. `uploadFile` suspends until
 * WorkManager reports the job finished, then reads the builder JSON saved in state storage and
 * parses it. `getFile` decides from the stored state whether to enqueue a download. Cache reads
 * return a buffered source, unwrapping gzip content when present.
 */
package group.infotech.android.filestorage

import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import group.infotech.android.filestorage.cache.FileCache
import group.infotech.android.filestorage.state.FileStateManager
import group.infotech.android.filestorage.state.StateStorage
import group.infotech.android.filestorage.work.FilestorageWorkerManager
import group.infotech.android.json.JSON
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.first
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source

/**
 * Common implementation of [FilestorageService].
 */
class FilestorageServiceImpl @Inject constructor(
	private val stateManager: FileStateManager,
	private val cache: FileCache,
	private val stateStorage: StateStorage,
	private val wm: Provider<WorkManager>,
	private val jobs: FilestorageWorkerManager,
	private val api: Provider<FilestorageApiClient>
) : FilestorageService {

	val serviceTables: Set<String> = setOf("sys_filestorage_files")


	override suspend fun uploadFile(file: File): FileBuilderModel {
		val uuid = UUID.randomUUID()
		// The file is cached under the UUID before the upload job for that same UUID is enqueued.
		cache.set(uuid, file)
		val request = jobs.uploadFile(uuid, file.name)
		val workManager: WorkManager = wm.get()
		// ждём, пока задача загрузки не завершится
		workManager.getWorkInfoByIdLiveData(request.id)
			.asFlow()
			.first { workInfo: WorkInfo? -> workInfo?.state?.isFinished == true }
		// `isFinished` is true for SUCCEEDED, FAILED and CANCELLED alike, so this line runs after
		// any outcome and throws NullPointerException if the state or its `builder_json` is null.
		val builtJson = stateStorage.getState(uuid)!!.builder_json!!
		return JSON.INSTANCE.fromJson(
			builtJson,
			typeOf<FileBuilderModel>()
		) as FileBuilderModel
	}

	override fun uploadFileGetJob(file: File): Pair<UUID, WorkRequest> {

		val uuid = filestorageFileId()
		// кладём файл в кэш с новым uuid и возвращаем uuid вместе с WorkRequest загрузки
		cache.set(uuid, file)
		return uuid to jobs.uploadFile(uuid, file.name)
	}

	override fun uploadInSingleSuccession(
		file: File,
		chainName: String
	): UUID {
		// Unlike `uploadFileGetJob`, only the UUID is returned, so callers cannot observe the
		// chained request directly.
		val uuid = filestorageFileId()
		cache.set(uuid, file)
		jobs.uploadFileChained(uuid, file.name, chainName)
		return uuid
	}

	override fun getFile(uuid: UUID): FileState {
		val fileState = stateManager.getState(uuid)
		val notFound = fileState.notFound
		// Example: file null, status "SUCCEEDED", notFound false enqueues a download; status
		// "FAILED" skips this branch and returns the state unchanged, with no retry.
		val neverAttempted = fileState.downloadStatus == null ||
				fileState.downloadStatus == "SUCCEEDED"
		if (fileState.file == null && neverAttempted && !notFound) {
			jobs.downloadFile(uuid)
			// The returned state carries "ENQUEUED" so callers see the pending download at once.
			return fileState.withDownloadStatus("ENQUEUED")
		}
		return fileState
	}

	override suspend fun downloadFileToCache(uuid: UUID) {
		val api: FilestorageApiClient = api.get()
		// A cached file is never downloaded again.
		if (cache.contains(uuid)) return
		cache.setFrom(uuid, api.downloadFile(uuid))
	}

	override fun getFileSourceFromCacheOrError(uuid: UUID): BufferedSource =
		getFileFromCacheOrNull(uuid) ?: error(
			"Файл с id $uuid не найден в кеше"
		)


	override fun getFileFromCacheOrNull(uuid: UUID): BufferedSource? {
		// весь этот код можно при желании вывести в отдельный объект
		val file = cache.get(uuid)
		return when {
			file == null -> null
			// Gzipped files are decompressed as they are read, so callers always get plain bytes.
			file.isGzipped() -> file.source().run { GzipSource(this) }.buffer()
			else -> file.source().buffer()
		}
	}

}
