package group.infotech.mp.debug

import group.infotech.android.httpclient.HttpClientConfigurator

import okhttp3.OkHttpClient

class DebugHttpLogClientBaseContributor : HttpClientConfigurator {

    override fun configure(builder: OkHttpClient.Builder) {
        NetworkLogging.setLogging(builder) {
            copy(
                logErrors = true,
                logRequestUrl = true,
                logResponseUrl = true,
                logRequestHeaders = false,
                logRequestBody = false,
                logResponseHeaders = false,
                logResponseBody = false,
            )
        }
    }

}
