/*
 * Receives SLF4J events through invoke and, as a lifecycle observer, starts log shipping in
 * onCreate when a server URL is configured. onCreate opens an unbounded channel that invoke feeds,
 * wraps the current thread's crash handler so crashes are logged first, and launches the log
 * collector on a single-threaded dispatcher after a short delay. The collector gets its repository
 * through a property delegate that rebuilds it when the dynamic context differs from the last one
 * used.
 */
package group.infotech.android.logstash

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.Lazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.slf4j.LoggerFactory
import org.slf4j.event.LoggingEvent

class LogstashManagerImpl(
    private val scope: CoroutineScope,
    private val logCollector: Lazy<LogstashLogCollector>,
    private val config: Lazy<LogstashConfig>,
    private val configUrl: LogstashConfig.Url,
    private val clientFactory: LogstashClient.Factory,
    private val repositoryFactory: LogstashLogRepository.Factory
) : Function1<LoggingEvent, Unit>, DefaultLifecycleObserver {
    /**
     * Stays null until onCreate runs with a URL; events arriving before then are dropped.
     */
    private var logs: Channel<LoggingEvent>? = null
    var staticContext: Map<String, String> = emptyMap()
        private set
    var dynamicContext: Map<String, Any?> = emptyMap()
        private set

    override fun invoke(p1: LoggingEvent) {
        // On an unlimited channel trySend does not suspend, and its result is ignored.
        logs?.trySend(p1)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Without a URL nothing is installed: no channel, crash hook or collector.
        val serverUrl = configUrl.url ?: return
        // Recreates the repository whenever the dynamic context has changed.
        val managedRepository = object : ReadOnlyProperty<Any?, LogstashLogRepository> {
            private var currentDynamicContext: Map<String, Any?>? = null
            private lateinit var instance: LogstashLogRepository
            override fun getValue(thisRef: Any?, property: KProperty<*>): LogstashLogRepository {
                val staticContext = this@LogstashManagerImpl.config.get().context
                val dynamicContext = this@LogstashManagerImpl.dynamicContext
                // Maps are compared by equality, so only a changed dynamic context rebuilds the
                // repository; a change to the static context alone reuses the old one.
                if (dynamicContext != currentDynamicContext) {
                    currentDynamicContext = dynamicContext
                    // With map plus, the manager's own static entries override config entries that
                    // have the same key.
                    instance = repositoryFactory.create(staticContext + this@LogstashManagerImpl.staticContext, dynamicContext)
                }
                return instance
            }
        }
        val logger = lazy { LoggerFactory.getLogger(LogstashManagerImpl::class.java) }
        val previousHandler = Thread.currentThread().uncaughtExceptionHandler
        // Only the thread calling onCreate gets this handler, and the previous handler still runs
        // afterwards.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, error ->
            logger.value.error("CRASH: " + error.message, error)
            previousHandler?.uncaughtException(thread, error)
        }
        val coroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
            Log.e(logger.value.name, "", throwable)
        }
        // A parallelism of one keeps collection work sequential, matching the repository's shared
        // statement parameters.
        val dispatcher = Dispatchers.Default.limitedParallelism(1) + coroutineExceptionHandler
        val channel = Channel<LoggingEvent>(Channel.UNLIMITED).also { logs = it }
        scope.launch(dispatcher) {
            delay(250L)
            // Both lazy dependencies and the client are resolved here, on the background
            // dispatcher.
            logCollector.get().launchLogCollection(
                scope = this,
                config = config.get(),
                loggingEvents = channel,
                service = managedRepository,
                client = clientFactory.create(serverUrl.toHttpUrl()),
            )
        }
    }
}
