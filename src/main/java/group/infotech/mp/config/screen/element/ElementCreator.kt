/*
 * Turns element and action JSON into Element and Action objects. Factories from three injected
 * sets are merged into one map keyed by type, and create picks one by the "type" field.
 * baseContext wires together element creation, lookup of elements and action lists by code through
 * ConfigStorage extracters, and the function context from FunctionCreator. Every other parse here
 * starts from a copy of baseContext.
 */
package group.infotech.mp.config.screen.element

import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.element.ElementConfigFactory
import group.infotech.mp.config.element.ElementParsingContext
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.json.asJsonObject
import group.infotech.mp.json.toJsonArray
import group.infotech.mp.json.toJsonObject

class ElementCreator(
    factories: Set<@JvmSuppressWildcards ElementConfigFactory>,
    factoriesSimple: Set<@JvmSuppressWildcards ElementConfigFactory>,
    factoriesDefault: Set<@JvmSuppressWildcards ElementConfigFactory>,
    functionCreator: FunctionCreator,
    configStorage: ConfigStorage,
) {
    /**
     * Built on first access. Later sets overwrite earlier ones on the same type, so if factories
     * and factoriesDefault both register type "x", the factoriesDefault one is used. A factory
     * whose type is null is picked when the config's type resolves to null.
     */
    val factories by lazy {
        buildMap<String?, ElementConfigFactory> {
            factories.forEach {
                this[it.type] = it
            }
            factoriesSimple.forEach {
                this[it.type] = it
            }
            factoriesDefault.forEach {
                this[it.type] = it
            }
        }
    }

    private val elementConfigExtracter = configStorage.extracter(ConfigType.element, this::parseElement)

    private val actionsConfigExtracter = configStorage.extracter(ConfigType.actions, this::parseActions)

    @Suppress("UNCHECKED_CAST")
    val baseContext: ElementParsingContext = ElementParsingContext(
        json = emptyMap(),
        createElement = this::create,
        extractBaseProperties = Element.COMPANION::extractBaseProperties,
        getElementByCode = { code: String -> elementConfigExtracter.getConfig(code) as Element },
        getActionListByCode = { code: String -> actionsConfigExtracter.getConfig(code) as List<Action> },
        functionParsingContext = functionCreator.baseContext,
    )

    fun parseElement(elementConfig: String) = createElement(elementConfig.toJsonObject())

    /**
     * Each array item gets its own context copy and becomes one Action, in array order.
     */
    fun parseActions(actionConfig: String) =
        actionConfig.toJsonArray().map { baseContext.copyJson(it.asJsonObject()) }
            .map { Action.create(it) }

    fun getElement(code: String) = baseContext.getElementByCode(code) as Element

    /**
     * The context's json maps the code to itself. For example, getActions("save") gives
     * extractActions a json of {"save": "save"} to read.
     */
    fun getActions(code: String) = baseContext.copy(mapOf(code to code)).extractActions(code)

    fun createElement(elementConfig: Map<String, Any?>) = create(baseContext.copyJson(elementConfig.asJsonObject()))

    fun create(parsingContext: ElementParsingContext): Element {
        val type = parsingContext.getStringOrNull("type")
        val factory = factories[type]
        // An unknown or missing type does not throw; it yields an UndefinedElement that keeps the
        // type and raw json.
        return factory?.create(parsingContext)
            ?: UndefinedElement(type, parsingContext.json, parsingContext.base)
    }

}
