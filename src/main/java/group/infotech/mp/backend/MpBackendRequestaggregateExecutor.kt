/*
 * Forwards a request-aggregate call to the device API, adding the application id from Config and a
 * debug flag.
 */
package group.infotech.mp.backend

import com.typesafe.config.Config
import group.infotech.android.debugflags.DebugFlags
import group.infotech.mp.backend.api.MpBackendDeviceApi
import group.infotech.mp.config.requestaggregate.RequestaggregateExecutor
import javax.inject.Inject
import javax.inject.Provider

class MpBackendRequestaggregateExecutor @Inject constructor(
    private val config: Config,
    private val mpBackendDeviceApi: Provider<MpBackendDeviceApi>,
) : RequestaggregateExecutor {
    override suspend fun requestaggregate(
        provider: String,
        request: Map<String, Any?>,
    ): Any? {
        // The API is resolved through the Provider on every call.
        val aggregateRequestApi = mpBackendDeviceApi.get()

        return aggregateRequestApi.requestaggregate(
            config.getString("mp-configs.applicationId"),
            provider,
            if (DebugFlags.DEBUG) true else null,
            request,
        )
    }
}
