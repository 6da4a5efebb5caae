/*
 * For a Retrofit HttpException, gives the http_exception string with the response's status code
 * filled in; for any other throwable, gives null.
 */
package group.infotech.mp.infr.exceptiontextresolver

import android.content.Context
import group.infotech.mp.infr.R
import retrofit2.HttpException

class HttpExceptionTextResolver(private val ctx: Context) : (Throwable) -> String? {
    override fun invoke(t: Throwable): String? = when (t) {
        is HttpException -> ctx.getString(R.string.http_exception, t.code())
        else -> null
    }
}
