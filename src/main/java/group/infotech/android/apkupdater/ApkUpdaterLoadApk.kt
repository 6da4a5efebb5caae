package group.infotech.android.apkupdater

import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun ApkUpdater.loadApk(
    client: ApkUpdaterClient,
    apkFile: File,
    channel: ProducerScope<ApkUpdater.State>
) = coroutineScope {
    var bytesReadTotal = 0L
    // Reports the bytes read so far every 100 ms until the download is done
    val progressUpdateJob = launch {
        while (isActive) {
            delay(100L)
            emit(channel, ApkUpdater.State.LoadingApk(bytesReadTotal))
        }
    }
    try {
        apkLoadLock.lock()
        interceptor.onBodyRead = { bytesRead ->
            ensureActive()
            bytesReadTotal = bytesRead
        }
        saveApkToFile(client.apk(), apkFile)
    } finally {
        interceptor.onBodyRead = null
        apkLoadLock.unlock()
    }
    progressUpdateJob.cancel()
}

// states are dropped once the channel no longer accepts elements
internal suspend fun emit(channel: ProducerScope<ApkUpdater.State>, state: ApkUpdater.State) {
    if (!channel.isClosedForSend) channel.send(state)
}
