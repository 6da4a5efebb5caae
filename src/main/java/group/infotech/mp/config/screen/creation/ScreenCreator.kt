/*
 * Parses a screen's JSON text into a ScreenConfig and serves those configs by screen code through
 * the ConfigStorage extracter registered for ConfigType.screen. parseScreen builds a
 * function-parsing context whose lookup tries the screen's own "functions" entries first and then
 * the base context from ElementCreator. Actions, calculations, initFunction and elements are all
 * parsed through that context. Every function lookup made along the way, and each top-level
 * function, is logged per code in functionReferences. The finished log is attached to the result
 * with withFunctionReferences.
 */
package group.infotech.mp.config.screen.creation

import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionParsingContext
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.config.screen.element.ElementCreator
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.json.getObjectOrNull
import group.infotech.mp.json.getStringOrNull
import group.infotech.mp.json.toJsonObject
import group.infotech.mp.screen.Screen
import java.util.concurrent.atomic.AtomicReference

class ScreenCreator(
    private val elementCreator: ElementCreator,
    storage: ConfigStorage,
) {
    /**
     * Registers parseScreen as the parser the storage uses for screen configs; getScreenConfig
     * reads through this extracter.
     */
    private val configExtracter = storage.extracter(ConfigType.screen, this::parseScreen)

    /**
     * The "as" cast throws ClassCastException if the extracter returns anything but a
     * ScreenConfig.
     */
    fun getScreenConfig(screen: Screen) = configExtracter.getConfig(screen.code) as ScreenConfig

    fun parseScreen(screenConfig: String): ScreenConfig {
        val json = screenConfig.toJsonObject()

        // A screen without "functions" gets an empty map, so every lookup falls through to the
        // base context.
        val functions = json.getObjectOrNull("functions") ?: emptyMap()

        // Keyed by function code, and every lookup appends. A code looked up twice while parsing
        // elements also gets one more entry from parsedFunctions below, giving three.
        val functionReferences = mutableMapOf<String, MutableList<Function>>()
        val context = elementCreator.baseContext

        // The lookup below needs the very context it belongs to, so it is read through a reference.
        val functionParsingContext = AtomicReference<FunctionParsingContext>()
        // Screen-local function bodies are parsed with this same context, so a local function
        // naming another local code resolves it locally as well.
        functionParsingContext.set(
            context.functionParsingContext.copy(
                getFunctionByCode = { code ->
                    val function = functions[code]?.let { functionParsingContext.get().parseFunction(it) }
                        ?: elementCreator.baseContext.functionParsingContext.getFunctionByCode(code)
                    functionReferences.getOrPut(code) { ArrayList() }.add(function)
                    function
                }
            )
        )

        // copyJson binds the screen JSON, so the getObjectOrNull and extract calls below read from
        // it.
        val parsingContext = context.copy(functionParsingContext = functionParsingContext.get()).copyJson(json)

        // This is null when "functions" is absent, and a null entry value throws at the !!
        // operator.
        val parsedFunctions = parsingContext.getObjectOrNull("functions")?.mapValues { (code, config) ->
            val function = parsingContext.parseFunction(config!!)
            functionReferences.getOrPut(code) { ArrayList() }.add(function)
            function
        }

        // Entries whose resolveActions result is null are dropped, which is what makes the cast to
        // non-null lists hold.
        @Suppress("UNCHECKED_CAST")
        val actions = parsingContext.getObjectOrNull("actions")?.let { actions ->
            actions.mapValues { (_, config) -> parsingContext.resolveActions(config) }
                .filterValues { it != null } as Map<String, List<Action>>
        }

        val calculations = parsingContext.getObjectOrNull("calculations")?.mapValues { (_,config) -> parsingContext.createExpression(config!!) }

        val query = json.getStringOrNull("query")

        val initFunction = parsingContext.extractFunctionOrNull("initFunction")

        // Unlike actions and calculations, a missing "elements" gives an empty map rather than
        // null.
        val elements = parsingContext.getObjectOrNull("elements")?.mapValues { (_, config) ->
            parsingContext.resolveElement(config)
        } ?: emptyMap()

        // functionReferences is only complete at this point, since parsing actions, calculations,
        // initFunction and elements all add to it.
        return ScreenConfig(
            query,
            initFunction,
            parsedFunctions,
            elements,
            actions,
            calculations,
            emptyMap<String, List<Function>>()
        ).withFunctionReferences(functionReferences)
    }
}
