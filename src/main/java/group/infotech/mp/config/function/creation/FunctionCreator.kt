/*
 * Turns JSON function descriptions into Function objects by picking a FunctionFactory from the
 * "type" field. Every parse goes through baseContext, whose createFunction callback leads back to
 * createFunction here. Its getFunctionByCode reads stored function configs, which are themselves
 * parsed by parseFunction.
 */
package group.infotech.mp.config.function.creation

import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionParsingContext
import group.infotech.mp.config.function.UndefinedFunction
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.expression.ExpressionManager
import group.infotech.mp.json.JsonTreeParser

class FunctionCreator(
    private val expressionManager: ExpressionManager,
    functionFactories: Set<@JvmSuppressWildcards FunctionFactory>,
    configStorage: ConfigStorage,
) {

    /**
     * Built on first access; if two factories report the same type, the one met later in the set's
     * iteration replaces the earlier one.
     */
    val functionFactories by lazy {
        buildMap {
            for (factory in functionFactories) {
                this[factory.type] = factory
            }
        }
    }

    private val functionConfigExtracter = configStorage.extracter(ConfigType.function, ::parseFunction)


    val baseContext = FunctionParsingContext(
        json = emptyMap(), createFunction = ::createFunction,
        createExpression = expressionManager::create,
        getFunctionByCode = { functionConfigExtracter.getConfig(it) as Function },
    )

    fun getFunction(name: String): Function = baseContext.parseFunction(name)

    fun createRuntimeFunction(type: String) = baseContext.parseFunction(mapOf("type" to type))

    fun parseFunction(json: Any): Function {
        return baseContext.parseFunction(json)
    }

    fun parseFunction(json: String): Function {
        // The !! throws if the parser returns null for the given text.
        return baseContext.parseFunction(JsonTreeParser(json).readFully()!!)
    }

    //Здесь мы создаем базовую функцию из парсинг контекста
    fun createFunction(context: FunctionParsingContext): Function {
        val type = context.getStringOrNull("type")

        // A null or unregistered type, or a factory that returns null, yields an UndefinedFunction
        // carrying the type and the raw json.
        functionFactories[type]?.let {
            return it.create(context) ?: UndefinedFunction(type, context.json)
        }


        return UndefinedFunction(type, context.json)
    }

    companion object {
    }
}
