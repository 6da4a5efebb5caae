/*
 * Supplies file storage settings: a URL resolved against the stand base URL, a 256 MB cache limit,
 * and upload and download HTTP clients derived from one shared client with reduced logging. File
 * names passed to notifyDatabase are emitted into a shared flow that collectors of updates
 * receive.
 */
package group.infotech.mp.filestorage

import group.infotech.android.filestorage.FilestorageConfiguration
import group.infotech.android.httpclient.log.modifyHttpclientLogger
import group.infotech.mp.stand.StandBaseUrlManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.OkHttpClient

class FilestorageConfig (
    private val client : OkHttpClient,
    private val standBaseUrlManager: StandBaseUrlManager
) : FilestorageManager, FilestorageConfiguration {

    // Unbounded extra buffer so tryEmit never drops an update
    private val _fileUpdates = MutableSharedFlow<String>(0, Int.MAX_VALUE)

    /**
     * Read-only view, so only notifyDatabase can emit.
     */
    override val updates: Flow<String> = _fileUpdates.asSharedFlow()

    /**
     * With no replay, a name emitted while nobody is collecting is not kept for later subscribers.
     */
    override val notifyDatabase: (String) -> Unit = { filename ->
        _fileUpdates.tryEmit(filename)
    }

    override val maxCacheSizeMB: Int = 256

    /**
     * Upload traffic is logged without request headers; newBuilder keeps the shared client's
     * settings.
     */
    fun uploadClient(): OkHttpClient =
        client.newBuilder().modifyHttpclientLogger { logger ->
            logger.copy(
                logRequestHeaders = false
            )
        }.build()

    /**
     * Download traffic is logged without response bodies.
     */
    fun downloadClient(): OkHttpClient =
        client.newBuilder().modifyHttpclientLogger { logger ->
            logger.copy(
                logResponseBody = false
            )
        }.build()

    /**
     * Resolved on every read rather than stored.
     */
    override val url: String
        get() = standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { FilestorageIntegrationConfiguration(it).url }
}
