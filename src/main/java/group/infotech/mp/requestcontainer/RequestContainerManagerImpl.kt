/*
 * Routes a RequestContainer to the manager for its kind: single request, chain or aggregate. Each
 * method resolves the kind the same way, accepting either a ConfigType or its name as text. It
 * then hands the payload to the matching manager to execute it, describe its context as a map, or
 * collect the request configurations it refers to. Aggregate payloads are cast to String, so an
 * aggregate holding any other value fails with ClassCastException.
 */
package group.infotech.mp.requestcontainer

import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.request.RequestManagerImpl
import group.infotech.mp.config.request.executor.RequestConfig
import group.infotech.mp.config.requestaggregate.RequestaggregateConfigManager
import group.infotech.mp.config.requestaggregate.executeAggregate
import group.infotech.mp.config.requestchain.RequestChainConfigManager
import group.infotech.mp.context.MpContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RequestContainerManagerImpl @Inject constructor(
    private val requestManager: RequestManagerImpl,
    private val requestchainManager: RequestChainConfigManager,
    private val requestaggregateManager: RequestaggregateConfigManager
) : RequestContainerManager {

    override suspend fun execute(container: RequestContainer, context: MpContext) {
        val configCode : Any = container.code
        // If the text names no ConfigType, valueOf throws before the when runs. The else branch
        // therefore only sees ConfigType values other than these three.
        val containerType : ConfigType = (container.type as? ConfigType) ?: ConfigType.valueOf(container.type.toString())


        when (containerType) {
            ConfigType.request -> requestManager.executeRequest(configCode, context)
            ConfigType.requestchain -> requestchainManager.executeChain(configCode, context)
            // Aggregates run through the top-level executeAggregate function, which receives the
            // aggregate manager explicitly.
            ConfigType.requestaggregate -> executeAggregate(requestaggregateManager, configCode as String, context)
            else -> throw RequestContainerUnexpectedTypeException(container)
        }

    }

    override fun contextToJson(container: RequestContainer, context: MpContext): Map<*, *> {
        val configCode = container.code
        val containerType : ConfigType = (container.type as? ConfigType) ?: ConfigType.valueOf(container.type.toString())

        return when (containerType) {
            ConfigType.request -> requestManager.requestContextToJson(configCode, context)
            ConfigType.requestchain -> requestchainManager.requestchainContextToJson(configCode, context)
            ConfigType.requestaggregate -> requestaggregateManager.requestaggregateContextToJson(configCode as String, context)
            else -> throw RequestContainerUnexpectedTypeException(container)
        }
    }

    /**
     * Flattens a container into RequestConfig entries. A request gives one entry. A chain or
     * aggregate gives one entry per step, looked up through requestManager by the step's request
     * field and kept in step order. For example, a chain of three steps yields three configs.
     */
    fun extractRequests(container: RequestContainer) : List<RequestConfig> {
        val configCode = container.code
        val containerType : ConfigType = (container.type as? ConfigType) ?: ConfigType.valueOf(container.type.toString())

        return when (containerType) {
            ConfigType.request -> listOf(requestManager.getConfig(configCode))
            ConfigType.requestchain -> requestchainManager.getConfig(configCode).map { requestManager.getConfig(it.request) }
            ConfigType.requestaggregate -> requestaggregateManager.getConfig(configCode as String).map {
                requestManager.getConfig(
                    it.request
                )
            }
            else -> throw RequestContainerUnexpectedTypeException(container)
        }
    }

}
