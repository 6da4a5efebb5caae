/*
 * Wraps one JSON object as a map and parses screen elements and actions from it, using callbacks
 * for building an element, reading its base properties and looking up elements or action lists by
 * code. Shared string and function parsing goes to a FunctionParsingContext. For nested objects,
 * copyJson makes a child context whose FunctionParsingContext reads the same child JSON. An
 * element or action value may be either a code to look up or inline JSON to parse through that
 * child context.
 */
package group.infotech.mp.config.element

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionParsingContext
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.json.asJsonObject
import group.infotech.mp.json.getArray
import group.infotech.mp.json.mapObjectOrNull

data class ElementParsingContext(
    val json: Map<String, Any>,
    private val createElement: (ElementParsingContext) -> Element,
    private val extractBaseProperties: (ElementParsingContext) -> Element,
    val getElementByCode: (String) -> Element,
    private val getActionListByCode: (String) -> List<Action>,
    val functionParsingContext: FunctionParsingContext,
) : Map<String, Any> by json {
    /**
     * Read once per instance; each copy made by copyJson takes it again from its own function
     * context.
     */
    val createExpression = functionParsingContext.createExpression

    /**
     * Not cached: every read calls extractBaseProperties with this context again.
     */
    val base: Element
        get() = extractBaseProperties(this)

    fun getStringOrError(key: String): String = functionParsingContext.getStringOrError(key)

    fun getStringOrNull(key: String): String? = functionParsingContext.getStringOrNull(key)

    fun getObjectOrNull(key: String): Map<String, Any?>? = functionParsingContext.getObjectOrNull(key)

    // Same context, reading from another JSON object.
    fun copyJson(json: Map<String, Any>): ElementParsingContext {
        return copy(
            json = json,
            functionParsingContext = functionParsingContext.copy(json)
        )
    }

    /**
     * A string is looked up by code, while an object is built by createElement from a child
     * context over that object; any other type goes to invalidJsonType.
     */
    fun resolveElement(resolveWhat: Any?): Element = when (resolveWhat) {
        is String -> getElementByCode(resolveWhat)
        is Map<*, *> -> createElement(copyJson(resolveWhat.asJsonObject()))
        else -> functionParsingContext.invalidJsonType(resolveWhat)
    }

    /**
     * Null gives null rather than an error, so extractActions can report a missing key; a list
     * becomes one action per entry, in order.
     */
    fun resolveActions(resolveWhat: Any?): List<Action>? {
        return when (resolveWhat) {
            null -> null
            is String -> getActionListByCode(resolveWhat)
            is List<*> -> resolveWhat.map { Action.create(copyJson(it as Map<String, Any>)) }
            else -> functionParsingContext.invalidJsonType(resolveWhat)
        }
    }

    /**
     * Each entry may be a code or an inline object, resolved by resolveElement.
     */
    fun extractElementsOrEmpty(key: String): List<Element> {
        return json.getArray(key).map(::resolveElement)
    }

    /**
     * The mapper runs with the child context as its receiver; the result is null when
     * mapObjectOrNull finds no object for the key.
     */
    inline fun <T> extractObjectOrNull(
        key: String,
        crossinline mapper: ElementParsingContext.() -> T
    ): T? {
        return json.mapObjectOrNull(key, ::copyJson)?.mapper()
    }

    /**
     * An absent key reads as null, so resolveActions returns null and keyNotFound reports the key.
     */
    fun extractActions(key: String): List<Action> = resolveActions(json[key]) ?: functionParsingContext.keyNotFound(key)
    fun extractFunctionOrNull(key: String): Function? = functionParsingContext.extractFunctionOrNull(key)

    fun parseFunction(input: Any): Function = functionParsingContext.parseFunction(input)
}
