/*
 * Installs a process-wide ILoggerFactory when the observed lifecycle is created, and forwards
 * every event from its loggers to a list of consumer callbacks. getInstance throws
 * IllegalArgumentException until onCreate has run.
 */
package group.infotech.android.slf4j

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.Lazy
import org.slf4j.ILoggerFactory
import org.slf4j.event.LoggingEvent

public class Slf4jManager(
  private val config: Slf4jConfig,
  private val _consumers: Lazy<List<(LoggingEvent) -> Unit>>
    ) : DefaultLifecycleObserver {

  private val consumers by lazy(LazyThreadSafetyMode.NONE) { _consumers.get().toList() }

  override fun onCreate(owner: LifecycleOwner) {
    instance = ILoggerFactory { name ->
      val level = config.logger[name]?.level ?: config.level
      Slf4jLoggerImpl(level, name, ::log)
    }
  }

  /**
   * Consumers run in list order, and an exception from one stops the rest.
   */
  private fun log(event: LoggingEvent) { consumers.forEach { it.invoke(event) } }

  public companion object {
    private var instance: ILoggerFactory? = null
    @JvmStatic
    public fun getInstance(): ILoggerFactory =
        requireNotNull(instance) { "${ILoggerFactory::class.java} not initalized yet. Don't use static/companion logger!" }
  }
}
