/*
 * Builds a Retrofit instance from an injected Moshi, OkHttpClient and
 * HttpExceptionMapperCallAdapter, and creates a new instance on every get(). A local converter
 * factory passes BufferedSource-typed responses through as the raw body source. Every other type
 * falls through to Moshi.
 */
package group.infotech.android.httpclient

import com.squareup.moshi.Moshi

import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import okio.BufferedSource

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class BaseRetrofitProvider @Inject constructor(
    private val moshi: Moshi,
    private val client: OkHttpClient,
    private val httpExceptionMapperCallAdapter: HttpExceptionMapperCallAdapter
) : Provider<Retrofit> {

    override fun get(): Retrofit {
        // Hands BufferedSource responses over as the raw body source
        val buffferedSourceResponseConverter = object : Converter.Factory() {
            override fun responseBodyConverter(
                type: Type,
                annotations: Array<Annotation>,
                retrofit: Retrofit
            ): Converter<ResponseBody, *>? {
                // For any other type, super returns null, so Retrofit moves on to the next
                // registered factory.
                return if (type == BufferedSource::class.java) {
                    Converter<ResponseBody, BufferedSource> { body -> body.source() }
                } else {
                    super.responseBodyConverter(type, annotations, retrofit)
                }
            }
        }

        // Retrofit needs a base URL, so a fixed placeholder is set here. Converter factories are
        // tried in order of registration, so the BufferedSource factory must come before Moshi, or
        // Moshi would try to parse that type.
        return Retrofit.Builder()
            .baseUrl("http://example.com/")
            .addCallAdapterFactory(httpExceptionMapperCallAdapter)
            .addConverterFactory(buffferedSourceResponseConverter)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
    }
}
