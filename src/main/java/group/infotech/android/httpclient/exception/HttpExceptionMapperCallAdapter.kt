/*
 * A Retrofit call adapter factory that wraps each Call with one type argument, so that non-2xx
 * responses delivered through enqueue reach onFailure as mapped exceptions rather than onResponse.
 * get declines other types, takes the adapter Retrofit would otherwise use, and hands it a
 * wrapping Call whose enqueue intercepts responses. failedResponseToException builds an
 * HttpException over a peeked view of the error body. httpExceptionToMappedException then asks the
 * mappers for a replacement, using the service method's declared throws plus the implicit types,
 * and the HttpException itself is the fallback. Synchronous execute passes through unchanged.
 */
package group.infotech.android.httpclient.exception

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import retrofit2.Retrofit

class HttpExceptionMapperCallAdapter(
    private val httpExceptionMappers: Set<HttpExceptionMapper>,
    private val implicitExceptionTypes: Set<Class<*>>
) : CallAdapter.Factory() {

    override fun get(
        type: Type, annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so it tries the
        // remaining factories.
        if (getRawType(type) != Call::class.java || type !is ParameterizedType || type.actualTypeArguments.size != 1)
            return null

        @Suppress("UNCHECKED_CAST")
        val adapter = retrofit.nextCallAdapter(this, type, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> by adapter {
            override fun adapt(call: Call<Any>): Call<Any> {
                // The Call is wrapped before the next adapter sees it, so whatever that adapter
                // produces still goes through the mapping.
                return adapter.adapt(call.adaptingCall()) as Call<Any>
            }
        }
    }

    private fun Call<Any>.adaptingCall(): Call<Any> {
        return object : Call<Any> {
            override fun enqueue(callback: Callback<Any>) {
                // Captured here so that mapped exceptions point at the caller instead of the callback thread
                val elements = Thread.currentThread().stackTrace.drop(1).toTypedArray()
                this@adaptingCall.enqueue(
                    object : Callback<Any> by callback {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            if (response.isSuccessful) {
                                callback.onResponse(call, response)
                            } else {
                                val e = try {
                                    // If mapping itself throws, that throwable is delivered as the
                                    // failure instead.
                                    failedResponseToException(call, response)
                                } catch (e: Throwable) {
                                    callback.onFailure(call, e)
                                    return
                                }
                                try {
                                    // The stack captured at enqueue is written into the private
                                    // field by reflection, and any reflection error is swallowed
                                    // so the original trace stays.
                                    Throwable::class.java
                                        .getDeclaredField("stackTrace")
                                        .apply {
                                            isAccessible = true
                                        }
                                        .set(e, elements)
                                } catch (ignored: Throwable) {
                                }
                                callback.onFailure(call, e)
                            }
                        }

                        @Suppress("RedundantOverride")
                        override fun onFailure(call: Call<Any>, e: Throwable) {
                            callback.onFailure(call, e)
                        }

                    }
                )
            }

            /**
             * execute returns the raw Response, so only enqueue maps error responses.
             */
            override fun execute() = this@adaptingCall.execute()

            override fun isExecuted() = this@adaptingCall.isExecuted

            /**
             * The clone is wrapped again so that copies keep the mapping.
             */
            override fun clone() = this@adaptingCall.clone().adaptingCall()
            override fun cancel() = this@adaptingCall.cancel()

            override fun isCanceled() = this@adaptingCall.isCanceled

            override fun request() = this@adaptingCall.request()

            override fun timeout() = this@adaptingCall.timeout()

        }
    }

    fun failedResponseToException(call: Call<*>, response: Response<*>): Throwable {
        // Only reached for unsuccessful responses; a null error body throws here, and enqueue then
        // reports that throwable through onFailure.
        val body = response.errorBody()!!
        // Peeks into the error body so it can still be read after the mapping
        val clonedBody = object : ResponseBody() {
            override fun contentLength() = body.source().buffer.size
            override fun contentType() = body.contentType()
            override fun source() = body.source().peek()
        }
        // The new error Response shares the raw OkHttp response but carries the peeking body.
        val clonedHttpException = HttpException(Response.error<Any>(clonedBody, response.raw()))
        return httpExceptionToMappedException(clonedHttpException, call)?.apply {
            // Writing the field directly replaces any cause the mapper already set with the
            // HttpException.
            Throwable::class.java
                .getDeclaredField("cause")
                .apply {
                    isAccessible = true
                }
                .set(this, clonedHttpException)
        } ?: clonedHttpException
    }

    fun httpExceptionToMappedException(
        e: HttpException,
        call: Call<*>
    ): Throwable? {
        val invocation =
            call.request().tag(Invocation::class.java) ?: throw IllegalArgumentException("not a retrofit call")
        // These are the checked exception types declared on the service interface method that
        // Retrofit tagged onto the request.
        val exceptionTypes = invocation.method().exceptionTypes
        val explicitExceptionsType = exceptionTypes.filterNotNull()
        val exceptionTypes2 = implicitExceptionTypes.plus(explicitExceptionsType)
        return if (exceptionTypes2.isEmpty()) {
            null
        } else {
            // Mappers are tried in set iteration order and the first non-null result wins; if all
            // return null the caller falls back to the HttpException.
            httpExceptionMappers.firstNotNullOfOrNull { it.map(e, exceptionTypes2) }
        }
    }
}
