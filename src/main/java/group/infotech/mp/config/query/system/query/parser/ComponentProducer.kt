/*
 * Sends a JSON component description to the factory registered for its "type" value and wraps
 * failures raised during construction. Factories are indexed once by TYPE, and the supplied
 * factory lambda does the actual creation.
 */
package group.infotech.mp.config.query.system.query.parser

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.json.getStringOrNull

class ComponentProducer<F : QueryComponent.Factory>(
    val factories: List<F>,
    val factory: (factory: F, context: QueryComponentParsingContext) -> QueryComponent
) {

    private val COMPONENT_TYPE = "type"

    /**
     * If two factories share a TYPE, the one later in the list wins.
     */
    private val _factories = factories.associateBy { it.TYPE }

    /**
     * Создать один компонент по типу, указанному в json контекста
     */
    fun _create(context: QueryComponentParsingContext): QueryComponent {
        val type = context.json.getStringOrNull(COMPONENT_TYPE) ?: context.error(
            "В json объекте не найден ключ \"type\" для определения типа компонента",
            COMPONENT_TYPE)
        val typeAsValue = """"$type""""
        val componentFactory = _factories[type] ?: context.error(
            "Не найдена фабрика для компонента", typeAsValue)
        // Only errors from the factory call are wrapped; a missing or unknown type is reported
        // earlier through context.error.
        return try {
            factory(componentFactory, context)
        } catch (e: Exception) {
            // Adds the quoted type, e.g. "parameter", to the message and keeps the original
            // exception as the cause.
            throw RuntimeException("Не удалось создать компонент типа $typeAsValue", e)
        }
    }

    val create = ::_create
}
