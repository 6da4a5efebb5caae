package group.infotech.mp.infr.exceptiontextresolver

import android.content.Context

/** The last resolver: accepts every exception. */
class DefaultExceptionTextResovler(ctx: Context) : (Throwable) -> String? {
    override fun invoke(t: Throwable): String = t.message ?: t.toString()
}
