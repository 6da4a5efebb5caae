/*
 * Checks that Slf4jManager gives loggers the configured level, WARN overall and ERROR for the
 * "Map" logger. Only events at or above a logger's level reach the sinks. Placeholders are filled
 * into the message, and a trailing throwable is kept as the event's throwable rather than being
 * formatted. In the trace, map.warn and other.info are dropped and the other three events pass.
 */
package group.infotech.android.slf4j

import androidx.lifecycle.LifecycleOwner
import com.typesafe.config.ConfigFactory
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.slf4j.event.Level
import org.slf4j.event.LoggingEvent

class Slf4jManagerTest {

    @Test
    fun `loggers log at the level the config gives them`() {
        val config = Slf4jConfig(ConfigFactory.parseMap(mapOf("slf4j" to mapOf("level" to "WARN", "logger" to mapOf("Map" to mapOf("level" to "ERROR"))))))
        val events = mutableListOf<LoggingEvent>()
        // Each listed function is a sink that receives every event that passes its logger's level.
        Slf4jManager(config, Lazy { listOf<(LoggingEvent) -> Unit>({ events += it }) }).onCreate(object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        })

        val map = Slf4jManager.getInstance().getLogger("Map")
        val other = Slf4jManager.getInstance().getLogger("Other")
        map.warn("dropped")
        map.error("map {} of {}", 1, 2)
        other.info("dropped")
        // "{}" takes "warn", and the extra IllegalStateException does not appear in the message
        // "other warn".
        other.warn("other {}", "warn", IllegalStateException())
        other.error("failed", IllegalArgumentException("x"))

        assertEquals(listOf("map 1 of 2", "other warn", "failed"), events.map { it.message })
        assertEquals(listOf(Level.ERROR, Level.WARN, Level.ERROR), events.map { it.level })
        assertEquals(listOf("Map", "Other", "Other"), events.map { it.loggerName })
        assertEquals("x", events.last().throwable.message)
    }
}
