/*
 * Runs configured HTTP requests and turns their JSON responses into parsed field maps. A config
 * may arrive as a RequestConfig, as a string key looked up in config storage, or as a raw
 * JSON-like value converted by Moshi, and getConfig turns all three into a RequestConfig. The
 * entry points hand the config and context to RequestExecutor on the background dispatcher. The
 * class is also that executor's HttpRequestExecutor, so the executor calls back into execute,
 * executePaged or executeSplit, which send the request through a client from the provider and
 * parse the response with JsonParserManager. Other helpers report which context keys a config
 * reads.
 */
package group.infotech.mp.config.request

import com.squareup.moshi.Moshi

import group.infotech.mp.config.ConfigRequest
import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.request.executor.HttpRequest
import group.infotech.mp.config.request.executor.HttpRequestClient
import group.infotech.mp.config.request.executor.HttpRequestExecutor
import group.infotech.mp.config.request.executor.RequestConfig
import group.infotech.mp.config.request.executor.RequestExecutor
import group.infotech.mp.config.request.executor.RequestExecutorRequest
import group.infotech.mp.config.request.executor.builder.RequestDataBuilder
import group.infotech.mp.config.request.executor.execute as executeHttp
import group.infotech.mp.config.service.ServiceConfigManager
import group.infotech.mp.config.table.TableConfigManager
import group.infotech.mp.config.table.TableConfigManagerKt
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.expression.ExpressionManager
import group.infotech.mp.jsonparser.JsonParserManager
import group.infotech.mp.jsonparser.StreamingJsonParserKt

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RequestManagerImpl(
    val globalContext: MpContext,
    val tableConfigManager: TableConfigManager,
    val serviceConfigManager: ServiceConfigManager,
    val requestClient: Provider<HttpRequestClient>,
    val bgDispatcher: CoroutineDispatcher,
    val configStorage: ConfigStorage,
    val expressionManager: ExpressionManager,
    val parserManager: JsonParserManager,
    val moshi: Moshi,
) : HttpRequestExecutor, RequestManager {
    /**
     * Property initializers run in declaration order, so this must stay above requestExecutor,
     * which reads it during construction.
     */
    val requestDataBuilder = RequestDataBuilder(
        moshi,
        serviceConfigManager.serviceUrlBuilder,
    )

    /**
     * Passing this hands the executor the callbacks below before construction finishes, and
     * ::getConfig lets it resolve configs given in any accepted form.
     */
    val requestExecutor = RequestExecutor(
        dataBuilder = requestDataBuilder,
        configRepository = ::getConfig,
        executor = this,
    )


    val configExtractor = configStorage
        .extracter(ConfigType.request, RequestConfig::class.java)

    /**
     * A RequestConfig is returned as is, a String is treated as a storage key, and anything else,
     * such as a Map, is converted by Moshi; the final cast throws if the branch yields null or
     * another type.
     */
    override fun getConfig(param: Any?): RequestConfig {
        if (param is RequestConfig) return param

        return when (param) {
            is String -> configExtractor.getConfig(param)
            else -> moshi.adapter(RequestConfig::class.java)
                .fromJsonValue(param)
        } as RequestConfig
    }


    /**
     * Выполнить HTTP запрос согласно настройкам
     */
    suspend fun executeRequest(
        param: Any?,
        context: MpContext,
        overrideContext: Map<String, Any?> = mapOf(),
    ): Map<String, Map<String, List<Any?>>> {
        // The caller's context is combined with the global one here, so callers pass only
        // request-specific values.
        val fullContext = globalContext + context

        val result = withContext(bgDispatcher) {
            requestExecutor.execute(
                config = getConfig(param),
                element = fullContext,
                input = overrideContext,
            )
        }

        // The unchecked cast only fixes the declared shape; a result of another shape fails later,
        // where the values are read.
        @Suppress("UNCHECKED_CAST")
        return StreamingJsonParserKt.foldMultipleExtractedFields(result as List<*>) as Map<String, Map<String, List<Any?>>>
    }

    /**
     * This variant skips the global context, passes an empty extraction map and returns nothing
     * from the result.
     */
    override suspend fun executeRequest(
        config: RequestConfig,
        context: MpContext,
    ): Unit = withContext(bgDispatcher) {
        requestExecutor.execute(config, context, mapOf<String, List<String>>())
    }

    /**
     * Конфигурация генерируется, но не выполняется.
     * Функция проверяет, что она валидна
     */
    fun validateRequestConfigs(
        config: RequestConfig,
    ) {
        val serviceName = config.service
        val tableName = config.table

        // Each check is skipped when its name is null, and the built URL and table are discarded.
        serviceName?.let { serviceConfigManager.buildServiceUrl(it) }
        tableName?.let { tableConfigManager.getTable(tableName) }
    }


    /**
     * Requests run one after another in list order, giving one parsed map per request.
     */
    override suspend fun executeSplit(requests: List<RequestExecutorRequest>): List<Map<String, Any?>> {
        return requests.map { execute(it) }
    }

    override suspend fun execute(
        request: RequestExecutorRequest,
    ): Map<String, Any?> {
        // The third component is the HTTP request and shadows the parameter of the same name.
        val (overrideContext, config, request) = request
        val modelName = config.table
        // The responseType field takes precedence, and response is used only when it is null.
        val responseType = config.responseType ?: config.response

        // The provider is asked for a client on every call, and executeHttp runs with that client
        // as receiver.
        val result = requestClient.get().run { executeHttp(request) }

        // valueOf needs the exact enum constant name and throws IllegalArgumentException for any
        // other string.
        @Suppress("UNCHECKED_CAST")
        val json = parserManager.parse(
            source = result,
            responseType = responseType?.let { ConfigRequest.ResponseType.valueOf(it) },
            defaultTable = modelName,
            extractTables = overrideContext as Map<String, List<String>>?,
        )
        return json
    }

    override suspend fun executePaged(
        request: RequestExecutorRequest,
    ): Pair<Int, Map<String, Any?>> {
        val (overrideContext, config, request) = request
        val modelName = config.table
        val responseType = config.responseType ?: config.response

        // Paging counts rows by the table's primary key, so a config without a table cannot be
        // paged.
        if (modelName == null) error(
            "Нельзя использовать request.paging без указания request.table: request=${config}"
        )

        val modelConfig = tableConfigManager.getTable(modelName)
        val pkColumn = TableConfigManagerKt.getPkColumn(modelConfig)

        // список айдишников для пейджинга
        @Suppress("UNCHECKED_CAST")
        val overrideFields = overrideContext as Map<String, List<String>>? ?: mapOf()
        // The key column is forced into the model's extracted fields: {"orders": ["name"]} with
        // key "id" becomes {"orders": ["name", "id"]}, distinct drops a repeated "id", and the new
        // entry replaces the old one for that key.
        val fkFieldsToAdd: Map<String, List<String>> = overrideFields + mapOf(
            modelName to (overrideFields[modelName].orEmpty() + pkColumn).distinct()
        )

        val result = requestClient.get().run { executeHttp(request) }

        val json = parserManager.parse(
            source = result,
            responseType = responseType?.let { ConfigRequest.ResponseType.valueOf(it) },
            defaultTable = modelName,
            extractTables = fkFieldsToAdd,
        )

        // If the table or its key column is missing from the parsed result, the count is 0.
        val rowsAmount = json[modelName].orEmpty()
            .get(pkColumn)
            .orEmpty()
            .size

        return rowsAmount to json
    }

    /**
     * Генерируется HTTP запрос с учетом всей конфигурации
     */
    override fun buildHttpRequest(config: RequestConfig, context: MpContext): HttpRequest {
        val fullContext = globalContext + context

        // getConfig returns a RequestConfig unchanged, so the given config is used as is.
        return requestDataBuilder.buildRequest(
            request = getConfig(config),
            interpolationContext = fullContext,
        )
    }

    override suspend fun executeHttpRequest(
        config: RequestConfig,
        request: HttpRequest,
    ): Unit {
        // No extraction tables are passed, and the parsed result is dropped.
        execute(RequestExecutorRequest(
            input = mapOf<String, List<String>>(),
            config = config,
            http = request,
        ))
    }

    /**
     * Какие значения из контекста будут использованы в конкретном реквесте
     */
    fun requestContextToJson(
        config: Any?,
        context: MpContext,
    ): Map<String, Any?> {
        // The config is first normalized, so string keys and raw maps are accepted here too.
        return requestContextToJson(
            config = config.let(::getConfig),
            context = context,
        )
    }

    /**
     * Какие значения из контекста будут использованы в конкретном реквесте
     */
    fun requestContextToJson(
        config: RequestConfig,
        context: MpContext,
    ): Map<String, Any?> {
        // Keys whose context value is null are dropped, so a missing key and a null value give the
        // same result.
        return getParamsForRequest(config)
            .associateWith { context[it] }
            .filterValues { it != null }
    }

    /**
     * Все значения, что потребуются при выполнении запроса
     */
    fun getParamsForRequest(config: RequestConfig): Set<String> {
        // The keys come from two places: those the request data builder finds in the request, and
        // those read by each calculation expression.
        val requestUrlParams = requestDataBuilder.contextKeysInRequest(config)

        val expressionParams = mutableSetOf<String>()

        config.calculations?.values.orEmpty()
            .forEach { expression ->
                val keyNames = expressionManager.getContextKeys(expression)

                keyNames.forEach { keyName ->
                    expressionParams.add(keyName)
                }
            }

        // Joining the sets removes keys that appear in both.
        return setOf<String>()
            .plus(requestUrlParams)
            .plus(expressionParams)
    }
}
