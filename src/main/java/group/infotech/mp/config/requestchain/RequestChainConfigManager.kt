/*
 * Runs request chains. getConfig turns a chain code or an inline JSON chain into steps.
 * executeChain runs those steps in order on the background dispatcher inside one database
 * transaction. Each step evaluates its expressions against the global context plus the chain
 * context so far, adds the results, then runs its request with that context, so later steps see
 * earlier results. requestchainContextToJson lists the context values the chain reads.
 */
package group.infotech.mp.config.requestchain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import group.infotech.android.sqlite.transaction.withTransaction
import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.request.RequestManagerImpl
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.expression.ExpressionManager
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Requestchain configs: requests run one after another in one transaction, each step's expressions adding to the context
 * of that step and the next ones
 */
class RequestChainConfigManager(
    private val db: MpDatabase,
    private val bgDispatcher: CoroutineDispatcher,
    private val requestManager: RequestManagerImpl,
    private val globalcontext: MpContext,
    moshi: Moshi,
    private val expressionManager: ExpressionManager,
    configStorage: ConfigStorage,
) {
    private val adapter: JsonAdapter<List<RequestChainConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RequestChainConfig::class.java))

    /**
     * Stored configs are parsed with the same list adapter used for inline chains, so both forms
     * give the same step type.
     */
    private val configExtracter = configStorage.extracter(ConfigType.requestchain) { json: String -> adapter.fromJson(json) }

    /** The steps of the chain [code]: a requestchain config code or an inline chain */
    @Suppress("UNCHECKED_CAST")
    fun getConfig(code: Any?): List<RequestChainConfig> = when (code) {
        is String -> configExtracter.getConfig(code) as List<RequestChainConfig>
        else -> adapter.fromJsonValue(code)!!
    }

    suspend fun executeChain(code: Any?, context: MpContext) {
        val steps = getConfig(code)
        withContext(bgDispatcher) {
            db.withTransaction {
                // With context {a: 1} and a first step that sets b to a + 1, the first request
                // gets a and b, and the second step's expressions can already read b.
                var chainContext = context
                for (step in steps) {
                    // globalcontext is added only for evaluation; chainContext, which is passed to
                    // the request, holds just the caller's context plus the step results.
                    chainContext += step.context.evaluateToObjectWithSpread(globalcontext + chainContext).toMpContext()
                    requestManager.executeRequest(step.request, chainContext)
                }
            }
        }
    }

    /** Values of [context] that the chain's requests and expressions read */
    fun requestchainContextToJson(code: Any?, context: MpContext): Map<String, Any?> {
        // Keys set by the steps' own expressions are still looked up in context, global values are
        // not merged in, and keys with null or missing values are dropped.
        return getConfig(code)
            .flatMap { step ->
                requestManager.getParamsForRequest(requestManager.getConfig(step.request)) +
                    step.context.values.flatMap { expressionManager.getContextKeys(it) }
            }
            .toSet()
            .associateWith { context[it] }
            .filterValues { it != null }
    }
}
