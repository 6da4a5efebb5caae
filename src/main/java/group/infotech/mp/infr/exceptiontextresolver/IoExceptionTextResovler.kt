/*
 * Maps I/O failures to localized messages, checking the more specific exception types first, and
 * maps any other throwable to null.
 */
package group.infotech.mp.infr.exceptiontextresolver

import android.content.Context
import group.infotech.mp.infr.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class IoExceptionTextResovler(private val ctx: Context) : (Throwable) -> String? {
    /**
     * The three specific types are IOException subclasses, so they must stay above the IOException
     * branch or they would never be reached.
     */
    override fun invoke(t: Throwable): String? = when (t) {
        is UnknownHostException -> ctx.getString(R.string.http_error_no_internet)
        is SocketTimeoutException -> ctx.getString(R.string.http_error_timeot)
        is ConnectException -> ctx.getString(R.string.http_error_failed_connect)
        is IOException -> ctx.getString(R.string.http_error_other_io)
        else -> null
    }
}
