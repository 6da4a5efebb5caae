/*
 * Runs a request config against an element context and returns a list of results. Calculations are
 * merged into the context first, then validate rejects configs that use both split and paging.
 * After that the request is sent once per split chunk, page by page, or once. Each path builds
 * RequestExecutorRequest values through dataBuilder and passes them to the HTTP executor.
 */
package group.infotech.mp.config.request.executor

import group.infotech.mp.config.request.executor.builder.RequestDataBuilder
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread

/**
 * Основной исполнитель
 */
class RequestExecutor(private val dataBuilder: RequestDataBuilder, val configRepository: ConfigRepository, private val executor: HttpRequestExecutor) {
    suspend fun execute(config: RequestConfig, element: MpContext, input: Any?): Any? {
        fun build(context: MpContext): RequestExecutorRequest {
            return RequestExecutorRequest(
                input,
                config,
                dataBuilder.buildRequest(config, context)
            )
        }

        // Общая подготовка
        val split = config.split
        val paging = config.paging

        // An empty calculations map becomes null, so the element context is used unchanged.
        val calculations = config.calculations.orEmpty().ifEmpty { null }
        val context = calculations?.let {
            element + it.evaluateToObjectWithSpread(element).toMpContext()
        } ?: element

        validate(config)

        if (split != null) {
            // Тут нет пейджинга пока
            val chunks = (context[split.by] as? List<*>).orEmpty().chunked(split.count.toInt())
            val contexts = chunks.map {
                context + mapOf(split.by to it).toMpContext()
            }
            // With zero or one chunk, control falls through to paging or a single request that
            // uses the unsplit context.
            if (contexts.size > 1) {
                val requests = contexts.map { build(it) }
                return executor.executeSplit(requests)
            }
        }

        // Обработка пейджинга
        if (paging != null) {
            return executePaging(paging, context, ::build)
        }

        return listOf(executor.execute(build(context)))
    }

    suspend fun executePaging(paging: RequestConfig.Paging, context: MpContext, buildRequest: (MpContext) -> RequestExecutorRequest): List<Any?> {
        val by = paging.by
        val pageSize = paging.pageSize
        // Тут целочисленный пагинг: страницы запрашиваются, пока ответ содержит полную страницу
        val result = ArrayList<Any?>()
        // Pages start at 1. With pageSize 50, a page returning a count of 30 ends the loop.
        var page = 1
        do {
            val pageContext = mapOf(by to page).toMpContext()
            page++
            val (count, data) = executor.executePaged(buildRequest(context + pageContext))
            result.add(data)
        } while (count == pageSize.toInt())
        return result
    }

    fun validate(config: RequestConfig) {
        val split = config.split
        val paging = config.paging
        if (split != null && paging != null) {
            error("Нельзя одновременно использовать request.split и request.paging: request=$config")
        }
    }
}
