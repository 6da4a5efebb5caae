/*
 * A Dagger factory that constructs JsonExceptionMapper from a provided Moshi. It is reached only
 * through create because the constructor is private, and each get() makes a new instance.
 */
package group.infotech.android.httpclient

import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Provider

class JsonExceptionMapper_Factory private constructor(
    private val moshi : Provider<Moshi>
) : Factory<JsonExceptionMapper> {
    /**
     * Resolves Moshi on each call and passes it to the constructor.
     */
    override fun get(): JsonExceptionMapper = newInstance(moshi.get())

    companion object {

        fun newInstance(moshi: Moshi): JsonExceptionMapper {
            return JsonExceptionMapper(moshi)
        }

        @JvmStatic
        fun create(moshi : Provider<Moshi>) : JsonExceptionMapper_Factory {
            return JsonExceptionMapper_Factory(moshi)
        }
    }
}
