/*
 * Records each HTTP call handed to logRequest in the visualizer database and exposes the stored
 * rows to the UI. Calls go into an unbounded channel that one coroutine, started in init on the
 * injected scope, drains in arrival order, so database inserts never run on the caller's thread.
 * After each insert, HttpVisualizerNotificationManager shows a notification. requests() prunes
 * rows older than a day and returns a live flow, while getById, clear and share read, wipe or
 * export rows.
 */
package group.infotech.mp.httpvisualizer

import android.app.Activity

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList

import java.time.Duration
import java.time.Instant

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly

import okio.Buffer

import org.slf4j.LoggerFactory

@Singleton
class HttpVisualizerManager(
    private val notificationManager: HttpVisualizerNotificationManager,
    private val sharer: HttpVisualizerCurlSharer,
    private val scope: CoroutineScope,
    private val db: Database
) {
    private val log = LoggerFactory.getLogger(HttpVisualizerManager::class.java)
    /**
     * Int.MAX_VALUE is the unlimited capacity, so trySend fails only if the channel is closed, and
     * nothing here closes it.
     */
    private val requests =
        Channel<Pair<Request, Result<Response>>>(Int.MAX_VALUE)
    /**
     * A bound reference to trySend, callable from any thread without suspending; its result
     * reports whether the pair was queued.
     */
    val logRequest = requests::trySend

    init {
        // Drains queued calls one by one and stores them; a failure only skips that call
        scope.launch {
            for ((req, res) in requests) {
                try {
                    processRequest(req to res)
                } catch (e: Throwable) {
                    log.error("Failed to process request", e)
                }
            }
        }
    }

    fun requests() = db
        .httpVisualizerQueries
        .run {
            // The cutoff is 24 hours before now in epoch millis, and every call to requests()
            // deletes rows older than it.
            val old = Instant.now().minus(Duration.ofDays(1)).toEpochMilli()
            deleteOlderThan(old)
            // asFlow re-runs this query whenever the table changes, and mapToList maps each result
            // to a list on Dispatchers.Default.
            HttpVisialuzerRequestPlain()
        }
        .asFlow()
        .mapToList(Dispatchers.Default)

    /**
     * executeAsOne fails when no row matches the id.
     */
    fun getById(id: Long) = db.httpVisualizerQueries.getById(id).executeAsOne()
    /**
     * With Long.MAX_VALUE as the cutoff, every stored row counts as older, so the whole table is
     * emptied.
     */
    fun clear() = db.httpVisualizerQueries.deleteOlderThan(Long.MAX_VALUE)
    fun share(activity: Activity, req: Sys_http_visualizer) = sharer.share(activity, req)
    private fun processRequest(request: Pair<Request, Result<Response>>) {
        val (req, res) = request
        // On a failed call, error holds the exception and httpRes is null, so every response
        // column below is stored as null.
        val (httpReq, error) = req to res.exceptionOrNull()
        val httpRes = res.getOrNull()

        // A failed call gets the current time and a Delay of 0. Otherwise, sent 1000 and received
        // 1250 gives 250. The request body is written into a Buffer and read as UTF-8. Sizes map
        // unknown (-1) to 0 and 0 to null, so -1 becomes null and 512 stays 512.
        db.httpVisualizerQueries.insert(
            SentRequestAt = httpRes?.sentRequestAtMillis ?: System.currentTimeMillis(),
            Delay = httpRes
                ?.let { it.receivedResponseAtMillis - it.sentRequestAtMillis }
                ?: 0,
            IsHttps = httpReq.url.isHttps,
            Method = httpReq.method,
            Host = httpReq.url.host,
            Path = httpReq.url.pathSegments.joinToString("/"),
            Query = httpReq.url.query,
            RequestHeaders = httpReq.headers.toString(),
            RequestBody = httpReq
                .body
                ?.run { Buffer().also { writeTo(it) } }
                ?.readUtf8(),
            ResponseHeaders = httpRes?.headers?.toString(),
            ResponseBody = httpRes?.body?.source()?.readUtf8(),
            Code = httpRes?.code?.toLong(),
            Error = error?.toString(),
            RequestSize = httpReq.body
                ?.contentLength()
                ?.coerceAtLeast(0L)
                ?.takeIf { it != 0L },
            ResponseSize = httpRes
                ?.body
                ?.contentLength()
                ?.coerceAtLeast(0)
                ?.takeIf { it != 0L }
        )
        // The response is closed only after its body has been read above, and errors while closing
        // are ignored.
        httpRes?.closeQuietly()
        notificationManager.show()
    }
}
