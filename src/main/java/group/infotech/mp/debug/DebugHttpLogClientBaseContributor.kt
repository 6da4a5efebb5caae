/*
 * Adjusts an OkHttp client builder's network logging so request headers, request bodies and
 * response bodies are not logged.
 */
package group.infotech.mp.debug

import group.infotech.android.httpclient.HttpClientConfigurator

import okhttp3.OkHttpClient

class DebugHttpLogClientBaseContributor : HttpClientConfigurator {

    override fun configure(builder: OkHttpClient.Builder) {
        with(NetworkLogging) {
            builder.setLogging {
                // copy runs on the current logging settings, so only these three flags change and
                // all other settings keep their values.
                copy(
                    logRequestHeaders = false,
                    logRequestBody = false,
                    logResponseBody = false,
                )
            }
        }
    }

}
