/*
 * A Dagger-style factory that builds HttpExceptionMapperCallAdapter from two providers of the
 * mapper set and the implicit exception types.
 */
package group.infotech.android.httpclient.exception

import dagger.internal.Factory
import dagger.internal.Provider

class HttpExceptionMapperCallAdapter_Factory(
    private val httpExceptionMappers: Provider<Set<HttpExceptionMapper>>,
    private val implicitExceptionTypes: Provider<Set<Class<*>>>
) : Factory<HttpExceptionMapperCallAdapter> {

    /**
     * Both providers are read on each get, so every call creates a new adapter.
     */
    override fun get() = newInstance(
        httpExceptionMappers.get(),
        implicitExceptionTypes.get()
    )

    companion object {
        @JvmStatic
        fun create(
            httpExceptionMappers: Provider<Set<HttpExceptionMapper>>,
            implicitExceptionTypes: Provider<Set<Class<*>>>
        ) = HttpExceptionMapperCallAdapter_Factory(httpExceptionMappers, implicitExceptionTypes)

        fun newInstance(
            httpExceptionMappers: Set<HttpExceptionMapper>,
            exceptionTypes: Set<Class<*>>
        ) = HttpExceptionMapperCallAdapter(httpExceptionMappers, exceptionTypes)
    }
}
