/*
 * Moves logging events into a repository and uploads them, using four coroutines in the given
 * scope. One stores each incoming event. Two post triggers on the unlimited sendRequests channel,
 * one when the network reports connected and one every sendInterval. The last coroutine consumes
 * those triggers, drops any that arrive within sendInterval of the last attempt or while offline,
 * then sends the repository's data and deletes it by token on success.
 */
package group.infotech.android.logstash

import android.util.Log
import group.infotech.android.network.NetworkMonitor
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import org.slf4j.event.LoggingEvent

class LogstashLogCollector(private val networkMonitor: NetworkMonitor) {
    fun launchLogCollection(
        scope: CoroutineScope,
        config: LogstashConfig,
        loggingEvents: ReceiveChannel<LoggingEvent>,
        service: ReadOnlyProperty<Any?, LogstashLogRepository>,
        client: LogstashClient,
    ): Unit = with(config) {
        val sendIntervalMillis = sendInterval.toMillis()
        // The property is delegated, so the repository is read from service at each use rather
        // than once here.
        val repository by service
        val sendRequests = Channel<Unit>(Channel.UNLIMITED)

        scope.launch {
            for (entry in loggingEvents) {
                // Events whose throwable class has the simple name HttpException or
                // HttpStatusException are dropped and never stored.
                if (entry.throwable?.`javaClass`?.simpleName == "HttpException" || entry.throwable?.`javaClass`?.simpleName == "HttpStatusException")
                    continue

                repository.add(entry)
                sendRequests.trySend(Unit)
            }
        }

        scope.launch {
            networkMonitor.networkState.collect { state ->
                if (!state.connected) return@collect
                sendRequests.trySend(Unit)
            }
        }

        scope.launch {
            do {
                sendRequests.trySend(Unit)
                delay(sendInterval.toMillis())
            } while (true)
        }

        scope.launch {
            var lastSendTs: Long = 0

            for (sendRequest in sendRequests) {
                val now = System.currentTimeMillis()
                // lastSendTs stays zero until the first trigger passes both checks, so old-entry
                // cleanup and error logging happen only on that attempt.
                val cleanMode = lastSendTs == 0L
                if (now - lastSendTs < sendIntervalMillis) continue
                if (!networkMonitor.networkState.value.connected) continue

                if (cleanMode) {
                    repository.deleteEntriesOlderThan(keepLogsFor)
                }

                val dataAndToken = repository.getAll()

                if (dataAndToken != null) {
                    val (data, token) = dataAndToken

                    try {
                        client.send(data)
                        repository.deleteByToken(token.toLong())
                    } catch (e: Throwable) {
                        if(cleanMode)
                            Log.e("LogstashLogCollector", "Failed to send logs", e)
                    }
                }

                // This is set even when sending fails. With a 60000 ms interval, a failed upload
                // waits at least 60000 ms before the next try.
                lastSendTs = now
            }
        }

    }
}
