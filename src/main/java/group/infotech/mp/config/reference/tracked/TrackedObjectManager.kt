package group.infotech.mp.config.reference.tracked

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.filestorage.filestorageFileId
import group.infotech.android.pushservice.PushMessageProcessor
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.ConfigRequest
import group.infotech.mp.config.reference.tracked.`object`.TrackedObjectMeta
import group.infotech.mp.jsonparser.JsonParserManager
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginException
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlin.math.ln
import kotlin.math.pow
import kotlin.reflect.typeOf

import org.slf4j.LoggerFactory

@Singleton
class TrackedObjectManager @Inject constructor(
    private val filestorage: FilestorageService,
    private val parser: JsonParserManager,
    private val manager: ReferenceTrackedObjectManager,
    private val wm: Provider<WorkManager>,
    private val workerInputManager: Provider<WorkerInputManager>
): LoginStep, PushMessageProcessor<PushMessageProcessor.RawData>, LogoutStep {
    private val log = LoggerFactory.getLogger(TrackedObjectManager::class.java)

    companion object {
        private const val UNIQUE_WORKER_TAG = "reference.tracked"
    }

    override fun processPushMessage(data: PushMessageProcessor.RawData) {
        val wm = wm.get()
        val wim = workerInputManager.get()

        val request = OneTimeWorkRequestBuilder<JobLoadTrackedObjectDiff>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        wim.save(request, data.data, typeOf<String>())

        wm
            .beginUniqueWork(
                UNIQUE_WORKER_TAG,
                ExistingWorkPolicy.REPLACE,
                request
            )
            .enqueue()
    }

    override suspend fun onLogin(context: LoginContext) {
        manager.clearTableIfConfigsChanged()

        context.reportProgress("Загрузка информации о справочниках")
        try {
            @Suppress("UNCHECKED_CAST")
            fullReload(context.reportProgress as (String) -> Unit)
        } catch (ex: Throwable) {
            throw LoginException("Ошибка при загрузке справочников", ex)
        }
    }

    suspend fun fullReload(progress: (String) -> Unit) {
        manager.loadMetadata()
        this.loadData(progress)
    }

    suspend fun executePush(message: String) {
        manager.updateMetadataFromPush(message)
        loadData(log::info)
    }

    suspend fun loadData(progress: (String) -> Unit) {
        manager.loadData({ loadFile(it, progress) }, progress)
    }

    override fun onPushCollapsed() {
        val wm = wm.get()

        val request = OneTimeWorkRequestBuilder<JobReloadTrackedObject>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        wm
            .beginUniqueWork(
                UNIQUE_WORKER_TAG,
                ExistingWorkPolicy.REPLACE,
                request
            )
            .enqueue()
    }

    override fun onLogout() {
        wm.get().cancelUniqueWork(UNIQUE_WORKER_TAG)
    }

    suspend fun loadFile(meta: TrackedObjectMeta, progress: (String) -> Unit) {
        val (_, name, key, _, _, _, _, _, file) = meta

        val fid = filestorageFileId(file.id)

        val fs =
            // Пытаемся брать из кэша
            filestorage.getFileFromCacheOrNull(fid)
                // если не вышло - качаем
                ?: run {
                    filestorage.downloadFileToCache(fid)
                    // и читаем из кэша при неудачной загрузке получаем ошибку
                    filestorage.getFileSourceFromCacheOrError(fid)
                }

        progress.invoke("Распаковка справочника \"$name\" (${readableByteCount(file.size)})")
        parser.parse(fs, ConfigRequest.ResponseType.ENTITY_ARRAY, key)
    }

    private fun readableByteCount(bytes: Long): String {
        val unit = 1000
        if (bytes < unit) return "$bytes B"
        val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
        val pre = ("KMGTPE")[exp - 1].toString()
        return String.format("%.1f %sB", bytes / unit.toDouble().pow(exp.toDouble()), pre)
    }
}
