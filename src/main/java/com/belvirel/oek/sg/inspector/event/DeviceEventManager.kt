/*
 * Runs device-event reporting for a login session. After a five-second pause, start reads two
 * optional maps from the session context and, for each one present, launches a per-map start. That
 * start combines an observed shift-id query with the app's lifecycle events and passes each pair
 * to a collector closure. The collector can store a job in a shared slot, which is cancelled when
 * the per-map coroutine ends. A location flow joins two seed fixes with distance-filtered updates
 * that follow.
 */
package com.belvirel.oek.sg.inspector.event

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import group.infotech.android.location.LocationService
import group.infotech.mp.config.function.FunctionManager
import group.infotech.mp.config.function.LaunchableFunction
import group.infotech.mp.config.function.provideDelegate
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.observerQuery
import group.infotech.mp.config.query.provideDelegate
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.getValue
import group.infotech.mp.context.toMpContext
import group.infotech.mp.login.LoginSession
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import org.slf4j.LoggerFactory

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class DeviceEventManager(
    internal val scope: CoroutineScope,
    private val context: MpContext,

    internal val appLifecycle: Provider<Lifecycle>,
    private val locationService: Provider<LocationService>,

    private val queryManager: Provider<QueryManager>,
    private val functionManager: Provider<FunctionManager>,
) : LoginSession {

    var lastLocation: Location? = null

    internal val log = LoggerFactory.getLogger(DeviceEventManager::class.java)

    override suspend fun start() {
        delay(5000L)

        // Each map may be null, and then no start is launched for it.
        val nightEvents: Map<String, Any?>? by context
        val dayEvents: Map<String, Any?>? by context

        // Returns only when both launched starts finish, and a failure in one cancels the other.
        coroutineScope {
            nightEvents?.let {
                launch { start(it.toMpContext()) }
            }

            dayEvents?.let {
                launch { start(it.toMpContext()) }
            }
        }
    }

    /**
     * Looks up the function and query by their property names, then suspends for as long as the
     * combined flow is collected.
     */
    suspend fun start(context: MpContext) {
        val SaveDeviceEvent: LaunchableFunction by functionManager.get()
        val ShiftIdToSendEventsTo: QueryDefinition by queryManager.get()

        // Job started by the collector; cancelled once this coroutine completes
        val job = AtomicReference<Job?>()
        // Runs on normal completion, failure or cancellation alike.
        coroutineContext.job.invokeOnCompletion { job.get()?.cancel() }

        // Emits the app's lifecycle events while collected
        val lifecycle = callbackFlow {
            // trySend drops an event without error if the channel buffer is full.
            val lifecycleEventObserver = LifecycleEventObserver { source, event ->
                trySend(event)
            }

            // The immediate main dispatcher skips a redispatch when already on the main thread.
            withContext(
                Dispatchers.Main.immediate,
                DeviceEventManagerStartLifecycleClosure1x1(this@DeviceEventManager, lifecycleEventObserver),
            )

            // Keeps the producer alive until collection is cancelled, then runs the second closure
            // with the same observer.
            awaitClose(DeviceEventManagerStartLifecycleClosure1x2(this@DeviceEventManager, lifecycleEventObserver))
        }

        // combine emits only after both sources have emitted once, then pairs the latest of each:
        // a new shift id with the last lifecycle event, or the reverse.
        combine(
            queryManager.get().observerQuery(ShiftIdToSendEventsTo, context),
            lifecycle,
            ::Pair,
        ).collect(DeviceEventManagerStartClosure8(job, this, context, context, SaveDeviceEvent))
    }

    fun smartLocationUpdates(batch: Duration = 1.seconds, minimumDistanceInMeters: Int = 5): Flow<Location> {
        // flattenConcat starts the filtered registration only after the two seed updates have
        // arrived, and filterIsInstance keeps only Location values.
        return flowOf(

            // First two updates serve as initial seed locations
            locationService.get().register(100, batch, 0, true).take(2),

            locationService.get().register(102, batch, minimumDistanceInMeters, false),
        )
            .flattenConcat()
            .filterIsInstance<Location>()
    }
}
