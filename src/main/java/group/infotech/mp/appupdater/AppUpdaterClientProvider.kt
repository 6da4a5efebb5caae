/*
 * Builds the HTTP client for app updater calls: each request carries the device's first supported
 * ABI in a Sec-CH-UA-Arch header, and request headers and bodies and response bodies are left out
 * of the logs.
 */
package group.infotech.mp.appupdater

import android.os.Build
import group.infotech.android.httpclient.log.modifyHttpclientLogger
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class AppUpdaterClientProvider @Inject constructor(
	private val client: OkHttpClient,
) : Provider<OkHttpClient> {
	/**
	 * Each call builds a new client, which shares the injected client's connection pool and
	 * dispatcher through newBuilder.
	 */
	override fun get(): OkHttpClient = client.newBuilder()
		.addInterceptor { chain ->
			chain.request().newBuilder()
				.header("Sec-CH-UA-Arch", Build.SUPPORTED_ABIS.first())
				.build()
				.let(chain::proceed)
		}
		.modifyHttpclientLogger {
			it.copy(
				logRequestHeaders = false,
				logRequestBody = false,
				logResponseBody = false,
			)
		}
		.build()
}
