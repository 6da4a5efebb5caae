package group.infotech.mp.config.requestaggregate

import group.infotech.mp.config.ConfigRequest
import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.request.RequestManagerImpl
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.expression.ExpressionManager
import group.infotech.mp.jsonparser.JsonParserManager
import java.util.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okio.BufferedSource

/**
 * Requestaggregate configs: a tree of requests that [executor] runs as a whole; the client keeps the tree for the
 * context values its requests need and for the tables they fill
 */
class RequestaggregateConfigManager(
    val executor: Optional<RequestaggregateExecutor>,
    val globalContext: MpContext,
    val expressionManager: ExpressionManager,
    val jsonParserManager: JsonParserManager,
    val bgDispatcher: CoroutineDispatcher,
    val requestManager: RequestManagerImpl,
    configStorage: ConfigStorage,
) {
    private val configExtracter = configStorage.extracter(ConfigType.requestaggregate) { json: String ->
        ConfigRequestaggregateNode.fromJson(json, expressionManager)
    }

    @Suppress("UNCHECKED_CAST")
    fun getConfig(code: String): List<ConfigRequestaggregateNode> =
        configExtracter.getConfig(code) as List<ConfigRequestaggregateNode>

    /** Values of the context that the aggregate's requests and expressions read, but for those its nodes compute */
    fun requestaggregateContextToJson(code: String, context: MpContext): Map<String, Any?> {
        val nodes = getConfig(code).allChildrenRecursive().toList()
        val computed = nodes.flatMap { it.context.keys }.toSet()
        val fullContext = globalContext + context
        return nodes
            .flatMap { node ->
                requestManager.getParamsForRequest(requestManager.getConfig(node.request)) +
                    node.context.values.flatMap { expressionManager.getContextKeys(it) }
            }
            .filter { it !in computed }
            .toSet()
            .associateWith { fullContext[it] }
            .filterValues { it != null }
    }
}

/**
 * Runs the requestaggregate [code] through the manager's executor and writes the answer (`{"<table>": [rows…], …}`)
 * into its tables
 */
suspend fun executeAggregate(manager: RequestaggregateConfigManager, code: String, context: MpContext) {
    val executor = manager.executor.orElseThrow { IllegalStateException("requestaggregate '$code': no executor") }
    val request = manager.requestaggregateContextToJson(code, context)
    withContext(manager.bgDispatcher) {
        val response = executor.requestaggregate(code, request) as BufferedSource
        manager.jsonParserManager.parse(response, ConfigRequest.ResponseType.ENTITY_ARRAYS, null)
    }
}
