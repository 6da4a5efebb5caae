/*
 * Checks which text the composed exception resolver gives for HTTP error bodies, network failures
 * and other exceptions. The resolver comes from its generated factory, built from three specific
 * resolvers and a default under key Int.MAX_VALUE. Error bodies are first decoded by the client's
 * JSON mapper into HttpStatusException, limited to the type the status resolver declares, and the
 * result is passed to the resolver.
 */
package group.infotech.mp.infr.exceptiontextresolver

import com.squareup.moshi.Moshi
import group.infotech.android.exceptiontextresolver.ExceptionTextResolverImpl_Factory
import group.infotech.android.httpclient.JsonExceptionMapper
import group.infotech.mp.infr.HttpStatusException
import java.io.EOFException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ExceptionTextResolversTest {

    private val ctx = RuntimeEnvironment.getApplication()

    // The resolvers as the component sets them up: the unordered ones, then the default last (key Integer.MAX_VALUE)
    private val resolver = ExceptionTextResolverImpl_Factory.newInstance(
        setOf(HttpExceptionTextResolver(ctx), IoExceptionTextResovler(ctx), HttpStatusExceptionTextResolver()),
        emptySet<Any>(), mapOf(Int.MAX_VALUE to DefaultExceptionTextResovler(ctx)), emptyMap<String, Any>(),
    )

    @Test
    fun `http and network errors get their texts`() {
        // An error body decoded by the client's JsonExceptionMapper into the exception type the module registers
        val mapper = JsonExceptionMapper(Moshi.Builder().add(HttpStatusException.Adapter.Factory()).build())
        // Only this class is offered to the mapper as a target type for decoding an error body.
        val types = setOf<Class<*>>(HttpStatusExceptionTextResolver().exceptionType())
        // Wraps a JSON text as the body of a retrofit HttpException with code 409 and type
        // application/json.
        fun error(json: String) = HttpException(Response.error<Any>(409, json.toResponseBody("application/json".toMediaType())))

        // A decoded body's exception text comes back as is, whether or not an errorCode is
        // present.
        assertEquals("Смена уже закрыта", resolver.invoke(mapper.map(error("""{"exception": "Смена уже закрыта", "errorCode": "SHIFT_CLOSED", "status": 409}"""), types)))
        assertEquals("Смена не найдена", resolver.invoke(mapper.map(error("""{"exception": "Смена не найдена", "status": 404}"""), types)))
        // A body without a status decodes to no exception at all, so the mapper returns null.
        assertEquals(null, mapper.map(error("""{"exception": "no status"}"""), types))
        // An HttpException whose empty body is never decoded gets a generic server text carrying
        // its code, here 500.
        assertEquals("Ошибка сервера (код 500)", resolver.invoke(HttpException(Response.error<Any>(500, "".toResponseBody()))))
        // Host lookup failures, timeouts and other I/O errors each get their own network text.
        assertEquals("Нет подключения к интернету", resolver.invoke(UnknownHostException("mp.example")))
        assertEquals("Сервер не ответил вовремя", resolver.invoke(SocketTimeoutException()))
        assertEquals("Ошибка связи с сервером", resolver.invoke(EOFException()))
        // An exception no resolver claims falls to the default, which returns its message.
        assertEquals("boom", resolver.invoke(IllegalStateException("boom")))
    }
}
