/*
 * Carries one JSON object being parsed into query components, along with the query parameters and
 * the factory functions that turn a context into a component, source, predicate or query
 * definition. Each extract method finds a nested object or array under a key and wraps each object
 * in a child context made by copyForNewElement. The children keep the same params and factories
 * but see only their own json, and each child is then handed to a factory. The OrNull forms return
 * null when nothing is built, while the OrError forms raise through the error extension, which
 * adds the current json to the message. The class is also a read-only Map that forwards to json,
 * so a context can be passed wherever the raw object is expected.
 */
package group.infotech.mp.config.query.system.query.parser

import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parameter.Parameter
import group.infotech.mp.json.getStringOrNull
import group.infotech.mp.json.mapObjectArrayOrEmpty
import group.infotech.mp.json.mapObjectArrayOrNull
import group.infotech.mp.json.mapObjectOrNull

data class QueryComponentParsingContext(
    val json: Map<String, Any?>,
    val params: List<Parameter>,
    val createFromSource: (QueryComponentParsingContext) -> QueryComponent,
    private val createPredicate: (QueryComponentParsingContext) -> QueryComponent,
    val createComponent: (QueryComponentParsingContext) -> QueryComponent,
    val createQueryDefinition: (QueryComponentParsingContext) -> QueryDefinition,
) : Map<String, Any?> {

    /**
     * Only json changes while params and every factory carry over, which is why each nested
     * extraction goes through this method.
     */
    fun copyForNewElement(json: Map<String, Any?>): QueryComponentParsingContext {
        return copy(json = json)
    }

    override val entries: Set<Map.Entry<String, Any?>> get() = json.entries

    override val keys: Set<String> get() = json.keys

    override val size: Int get() = json.size

    override val values: Collection<Any?> get() = json.values

    override fun containsKey(key: String): Boolean = json.containsKey(key)

    override fun containsValue(value: Any?): Boolean { return json.containsValue(value ?: return false) }

    override fun get(key: String): Any? = json[key]

    override fun isEmpty(): Boolean = json.isEmpty()

    /**
     * Fails instead of returning null when getStringOrNull yields nothing, and reports the key as
     * what.
     */
    fun getStringOrError(key: String): String {
        return json.getStringOrNull(key)
            ?: error("В json объекте не найдено ключ", key)
    }

    fun <T : QueryComponent> extractComponentOrNull(
        key: String,
        createComponent: (QueryComponentParsingContext) -> T
    ): T? {
        val obj = json.mapObjectOrNull(key, ::copyForNewElement)
        return obj?.run(createComponent)
    }

    /**
     * Uses the general createComponent factory; the three-argument overload lets a caller pick
     * another factory.
     */
    fun extractComponentOrError(
        key: String,
        message: String? = null,
    ): QueryComponent {
        return extractComponentOrError(key, message, createComponent)
    }

    fun extractComponentOrError(
        key: String,
        message: String?,
        createComponent: (QueryComponentParsingContext) -> QueryComponent
    ): QueryComponent {
        return extractComponentOrNull(key, createComponent) ?: error(
            message ?: "В json объекте не найдено ключ", key
        )
    }

    fun extractComponentOrNull(key: String): QueryComponent? {
        return extractComponentOrNull(key, createComponent)
    }

    fun <T : QueryComponent> extractComponentListOrEmpty(
        key: String,
        createComponent: (QueryComponentParsingContext) -> T
    ): List<T> {
        return json.mapObjectArrayOrEmpty(key, ::copyForNewElement).map(createComponent)
    }

    fun extractComponentListOrNull(
        key: String,
        createComponent: (QueryComponentParsingContext) -> QueryComponent
    ): List<QueryComponent>? {
        return json.mapObjectArrayOrNull(key, ::copyForNewElement)?.map(createComponent)
    }

    fun <T : QueryComponent> extractComponentListOrError(
        key: String,
        message: String? = null,
        createComponent: (QueryComponentParsingContext) -> T
    ): List<T> {
        // An empty array counts as absent: a key holding [] gives an empty list, takeIf turns it
        // into null, and error is raised.
        return extractComponentListOrEmpty(key, createComponent).takeIf { it.isNotEmpty() }
            ?: error(message ?: "В json объекте не найдено ключ", key)
    }

    fun extractPredicateOrNull(
        key: String
    ): Predicate? {
        // The cast succeeds only if createPredicate returns a Predicate; any other component
        // throws ClassCastException here instead of yielding null.
        return extractComponentOrNull(key, createPredicate) as Predicate?
    }

    fun getOperand(): QueryComponent = SingleOperandComponent.getOperand(this)

    fun extractOperandOrNull(key: String): QueryComponent? {
        return extractComponentOrNull(key, createComponent)
    }

    fun extractOperand(
        key: String,
        message: String? = null,
    ): QueryComponent {
        return extractComponentOrError(key, message, createComponent)
    }

    fun extractSourceOrNull(
        key: String
    ): FromSource? {
        // Follows the same cast rule as extractPredicateOrNull, here with createFromSource and
        // FromSource.
        return extractComponentOrNull(key, createFromSource) as FromSource?
    }

    fun extractSourceOrError(
        key: String
    ): FromSource {
        return extractSourceOrNull(key)
            ?: error("В json объекте не найдено ключ", key)
    }
}
