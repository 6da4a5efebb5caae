/*
 * Adapts the Mapbox Logger's e and w calls to an SLF4J logger named Map. Each call first checks
 * that the level is enabled, then drops any message matching the skip list. Otherwise it prefixes
 * the tag when present and attaches the throwable only when it is non-null.
 */
package group.infotech.mp.map

import com.mapbox.base.common.logger.Logger
import com.mapbox.base.common.logger.model.Message
import com.mapbox.base.common.logger.model.Tag
import org.slf4j.LoggerFactory

// Forwards Mapbox warnings and errors to SLF4J, dropping known noisy messages

class MapLoggerImpl : Logger {
    private val log = LoggerFactory.getLogger("Map")

    private val skip = listOf(
        "flush",
        "[conf",
        "[LiveT",
        "[Type is not supported",
        "'wave'"
    )

    /**
     * Matches when any listed fragment occurs anywhere in the text, case-sensitively; for example
     * a message containing "flush" is dropped.
     */
    private fun skip(msg: Message): Boolean =
        skip.any { msg.message.contains(it) }

    /**
     * A null tag gives the bare message; otherwise the result is "tag: message".
     */
    private fun message(tag: Tag?, msg: Message): String =
        tag?.let { "${it.tag}: ${msg.message}" } ?: msg.message

    override fun e(tag: Tag?, msg: Message, tr: Throwable?) {
        // Testing the level first skips the substring scan when error logging is off.
        if (log.isErrorEnabled && !skip(msg)) {
            if (tr != null) log.error(message(tag, msg), tr)
            else log.error(message(tag, msg))
        }
    }

    override fun w(tag: Tag?, msg: Message, tr: Throwable?) {
        if (log.isWarnEnabled && !skip(msg)) {
            if (tr != null) log.warn(message(tag, msg), tr)
            else log.warn(message(tag, msg))
        }
    }
}
