/*
 * When invoked, builds the worker context for one request container. It starts from
 * RequestWorkerContext.EMPTY with the request attached and then fills either serializedRequest or
 * serializedContext, depending on the request's kind.
 */
package group.infotech.mp.functions.request

import group.infotech.mp.context.MpContext
import group.infotech.mp.requestcontainer.RequestContainer

class RequestEntitySyncManagerCreateWorkIfRequiredWorkerContextBaseClosure(val request: RequestContainer, val manager: RequestEntitySyncManager, val mpContext: MpContext): () -> RequestEntitySyncManager.RequestWorkerContext {
    override fun invoke(): RequestEntitySyncManager.RequestWorkerContext {
        // kind and key are the container's first two components, and key is used to look up the
        // request config only on the HTTP path.
        val (kind, key) = request
        val context = RequestEntitySyncManager.RequestWorkerContext.EMPTY.copy(request = request)

        // Plain requests are sent as HTTP requests, everything else is serialized to JSON
        return if (kind == "request") {
            context.copy(
                serializedRequest = manager.requestManager.buildHttpRequest(manager.requestManager.getConfig(key), mpContext)
            )
        } else {
            val json = manager.requestContainerManager.contextToJson(request, mpContext)

            @Suppress("UNCHECKED_CAST")
            context.copy(serializedContext = json as Map<String, Any>)
        }
    }
}
