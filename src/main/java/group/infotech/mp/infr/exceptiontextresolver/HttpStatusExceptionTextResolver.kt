package group.infotech.mp.infr.exceptiontextresolver

import group.infotech.mp.infr.HttpStatusException

/** The text of an error body the server sent as `{"exception", "errorCode", "status"}`: its `exception`. */
class HttpStatusExceptionTextResolver : (Throwable) -> String? {
    fun exceptionType(): Class<*> = HttpStatusException::class.java

    override fun invoke(t: Throwable): String? = (t as? HttpStatusException)?.exception
}
