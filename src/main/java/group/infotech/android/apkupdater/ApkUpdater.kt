/*
 * Checks a remote APK's version against the installed app and reports each step as a flow of
 * states, downloading a newer APK into a per-version cache directory. updateFlow drives the
 * sequence: it emits CheckingVersion, fetches headers through a client created for the URL,
 * derives the version and target file with getApkMetadata, then compares that version with the
 * installed versionName to pick one outcome. update and updateWithSequentialState wrap that flow
 * so each state is handed over only when the collector takes it. saveApkToFile writes a response
 * body to disk on the background dispatcher.
 */
package group.infotech.android.apkupdater

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import group.infotech.android.apkupdater.maven.ComparableVersion
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.BufferedSource
import okio.buffer
import okio.sink
import retrofit2.HttpException
import retrofit2.Response
import kotlin.io.use
import kotlin.jvm.internal.Ref

class ApkUpdater internal constructor(
    private val ctx: Context,
    private val config: ApkUpdaterConfig,
    private val client: ApkUpdaterClient.Factory,
    internal val interceptor: ApkUpdaterClientInterceptor,
    private val apkUpdaterIntentManager: ApkUpdaterIntentManager,
    private val background: CoroutineDispatcher,
) {
    internal val apkLoadLock = Mutex()
    /**
     * Root for downloaded APKs; getApkMetadata places each file at cache/<version>/<fileName>, so
     * updateFlow treats a file already present there as downloaded.
     */
    private val cache = ctx.cacheDir.resolve("apk-updater")

    sealed class State {
        class CheckingVersion : State()

        class LoadingApk(
            val bytesLoaded: Long,
        ) : State()

        class UpdateAvailable(
            val version: String,
            val apkFile: File,
            val updateIntent: Intent,
        ) : State()

        class LatestInstalled : State()

        /** @param version update version*/
        class NewVersionConfirmUpdate(val version: String) : State()

        class NewVersionConfirmed : State()

        class VersionDowngrade(
            val from: String,
            val to: String,
            val deleteIntent: Intent,
        ) : State()
    }

    /**
     * The rendezvous buffer makes the producer suspend on every send until the collector has
     * received that state.
     */
    fun updateWithSequentialState(apkUrl: String): Flow<State> = updateFlow(apkUrl).buffer(Channel.RENDEZVOUS)

    suspend fun update(apkUrl: String, onState: suspend (State) -> Unit) =
        updateWithSequentialState(apkUrl).collect { onState(it) }

    fun updateFlow(apkUrl: String): Flow<State> = channelFlow {
        // states are dropped once the channel no longer accepts elements
        suspend fun emit(state: State) {
            if (!isClosedForSend) send(state)
        }

        emit(State.CheckingVersion())

        val apkClient = client.create(apkUrl)
        val headResponse = apkClient.headers()
        val (apkVersion, apkFile) = getApkMetadata(headResponse, apkUrl)
        // A null versionName becomes an empty string, which then goes through the same equality
        // and version comparison as any other value.
        val installedVersion =
            ctx.packageManager
                .getPackageInfo(ctx.packageName, 0)
                .versionName ?: ""
        // Branch order matters: string equality is tested first, so versions equal by
        // ComparableVersion but written differently, such as remote "1.0.0" against installed
        // "1.0", are not lower and fall through to the file check and download path.
        when {
            installedVersion == apkVersion -> emit(State.LatestInstalled())

            ComparableVersion(apkVersion) < ComparableVersion(installedVersion) -> {
                val updateIntent = apkUpdaterIntentManager.deleteItself()
                emit(State.VersionDowngrade(installedVersion, apkVersion, updateIntent))
            }

            // A cached file for this version is offered for install without downloading it again.
            apkFile.exists() -> {
                val updateIntent = apkUpdaterIntentManager.installApkIntent(apkFile)
                emit(State.UpdateAvailable(apkVersion, apkFile, updateIntent))
            }

            else -> {
                // Both confirmation states are sent back to back; the install intent is built only
                // after loadApk returns.
                emit(State.NewVersionConfirmUpdate(apkVersion))
                emit(State.NewVersionConfirmed())
                loadApk(apkClient, apkFile, this)
                val updateIntent = apkUpdaterIntentManager.installApkIntent(apkFile)
                emit(State.UpdateAvailable(apkVersion, apkFile, updateIntent))
            }
        }
    }

    fun getApkMetadata(
        response: Response<*>,
        apkUrl: String,
    ): ApkMetadata {
        val (headerNames, versionRegex) = config.version
        // A non-successful HEAD response ends the check with HttpException before any header is
        // read.
        if (!response.isSuccessful) throw HttpException(response)
        val headers0 = response.headers()
        // only the headers listed in the config are searched for a version
        val headers = headerNames.associateWith { headerName -> headers0[headerName] }
        // Configured header values are tried in configured order, then the URL itself, and the
        // first regex match wins; for example, with no matching header, a URL ending
        // "app-1.2.3.apk" and a dotted-digit regex yield "1.2.3".
        val apkVersion =
            ((headers.values.asSequence().filterNotNull() + apkUrl))
                .map { versionRegex.find(it)?.value }
                .find { it != null }
                ?: throw ApkUpdaterExceptionFailedToResolveVersion()
        // only the first two parts of the content disposition are used for the file name
        val contentDisposition =
            headers0["Content-Disposition"]
                ?.split(';')
                ?.take(2)
                ?.joinToString(";")
        // The name is guessed from the URL, the trimmed disposition and the Mime-type header.
        val fileName =
            URLUtil.guessFileName(
                apkUrl,
                contentDisposition,
                headers0["Mime-type"],
            ) ?: "$apkVersion.apk"
        val apkFile =
            cache
                .resolve(apkVersion)
                .resolve(fileName)
        return ApkMetadata(apkVersion, apkFile)
    }

    data class ApkMetadata(
        val version: String,
        val apkFile: File,
    )

    /**
     * Parent directories are created first; use closes both the source and the sink whether the
     * copy succeeds or throws.
     */
    suspend fun saveApkToFile(source: BufferedSource, file: File) {
        file.parentFile.mkdirs()
        file.sink()
            .buffer()
            .apply {
                source.use { source ->
                    use { sink ->
                        try {
                            // The copy runs on the background dispatcher; any Throwable,
                            // cancellation included, reaches the catch below.
                            withContext(background) { sink.writeAll(source) }
                        } catch (e: Throwable) {
                            // a partially written apk is removed
                            file.delete()
                            throw e
                        }
                    }
                }
            }
    }
}
