/*
 * Opens a configured target screen stack either directly or through a loading screen.
 * `screenLoadShow` evaluates the config's `isLoaded` expression against a context merged from the
 * global context, the caller's map and the config's own context expressions. If the data is not
 * yet loaded, it serializes the code and caller context to JSON under `TYPE` and opens
 * `ScreenLoadLoadScreen`. That screen calls `loadAndShowStackOrError`, which decodes the input and
 * runs the config's request. It then re-checks `isLoaded` and either throws a validation exception
 * or shows the stack.
 */
package group.infotech.mp.config.screenload

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.configs.extracter.ConfigExtracter
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateBoolean
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.json.getString
import group.infotech.mp.requestcontainer.RequestContainer
import group.infotech.mp.requestcontainer.RequestContainerManager
import group.infotech.mp.screen.ScreenDescriptor
import group.infotech.mp.screen.router.ScreenRouter

import javax.inject.Inject

internal class ScreenLoadManagerImpl @Inject constructor(
    private val _router: dagger.Lazy<ScreenRouter>,
    private val moshi: Moshi,
    private val globalContext: MpContext,
    private val requestContainerManager: RequestContainerManager,
    configStorage: ConfigStorage
) : ScreenLoadManager,
    ConfigExtracter by configStorage.extracter(TYPE, ScreenLoadConfig::class.java) {

    /**
     * Resolved through `dagger.Lazy` on each access, so the router is only created when navigation
     * first happens.
     */
    private val router: ScreenRouter
        get() = _router.get()

    private val adapter = moshi.adapter(ConfigLoadProcessingContext::class.java)

    @Suppress("UNCHECKED_CAST")
    override fun screenLoadShow(code: String, context: Map<*, *>) {
        // Generics are erased, so this cast checks only that the value is a `Map`; the keys are
        // never verified to be strings.
        context as Map<String, Any?>
        val config = getConfig(code) as ScreenLoadConfig
        val ctx = screenLoadContext(config, context)
        // A missing `isLoaded` counts as loaded. For example, a config with no `isLoaded` goes
        // straight to `showStackScreens`.
        if (!(config.isLoaded?.evaluateBoolean(ctx) ?: true)) {
            showLoadScreen(ConfigLoadProcessingContext(code, context))
        } else {
            showStackScreens(config, ctx)
        }
    }

    private fun showLoadScreen(ctx: ConfigLoadProcessingContext) {
        val ctxEvaluated = toScreenContext(ctx)
        router.goTo(
            listOf(
                ScreenDescriptor(
                    screenCode = ScreenLoadLoadScreen::class.java.simpleName,
                    input = ctxEvaluated
                )
            )
        )
    }

    /**
     * Layers the context: global values, then the caller's map, then the config's context
     * expressions evaluated against those first two.
     */
    private fun screenLoadContext(config: ScreenLoadConfig, context: Map<String, Any?>): MpContext {
        val ctx = globalContext + context.toMpContext()
        @Suppress("UNCHECKED_CAST")
        val contextConfig = config.context as Map<String, Expression>? ?: emptyMap()
        val contextConfigEvaluated = contextConfig.evaluateToObjectWithSpread(ctx)
        return ctx + contextConfigEvaluated.toMpContext()
    }

    private fun toScreenContext(input: ConfigLoadProcessingContext): Map<String, Any?> {
        // The whole processing context travels as one JSON string, so every value in the caller's
        // context must be serializable by Moshi.
        return mapOf(TYPE to adapter.toJson(input))
    }

    private fun fromScreenContext(input: Map<String, Any?>): ConfigLoadProcessingContext {
        val stringJson = input.getString(TYPE)
        // `!!` throws if the stored JSON decodes to null.
        return adapter.fromJson(stringJson)!!
    }

    internal suspend fun loadAndShowStackOrError(stateData: Map<String, Any?>) {
        val input = fromScreenContext(stateData)
        val config = getConfig(input.code) as ScreenLoadConfig
        // The request is executed with this context before anything else is evaluated.
        val requestContext = screenLoadContext(config, input.context)
        val request = RequestContainer.formJson(config.request)
        requestContainerManager.execute(request, requestContext)
        // The context is rebuilt after the request instead of reusing `requestContext`, so
        // `isLoaded` and the stack inputs are evaluated against the context as it stands after the
        // request.
        val loadContext = screenLoadContext(config, input.context)
        if (!(config.isLoaded?.evaluateBoolean(loadContext) ?: true)) {
            // A null text here leads the loading screen to show its generic invalid-data string.
            val text = config.notLoadedErrorText?.evaluate(loadContext)?.toString()
            throw ScreenLoadValidationException(text)
        } else {
            showStackScreens(config, loadContext)
        }
    }

    private fun showStackScreens(config: ScreenLoadConfig, loadContext: MpContext) {
        val replace = config.stackReplaceCurrent ?: false
        // The current screen counts as the loading screen when its code equals that class's simple
        // name, which is the code used in `showLoadScreen`.
        val currentIsLoad = router.currentScreenCode() == ScreenLoadLoadScreen::class.java.simpleName
        @Suppress("UNCHECKED_CAST")
        val stackScreens = (config.stack ?: emptyList())
            .map {
                ScreenDescriptor(
                    screenCode = it.screen!!,
                    input = (it.input as Map<String, Expression>? ?: emptyMap()).evaluateToObjectWithSpread(loadContext)
                )
            }
        when {
            replace -> {
                router.resetTo(stackScreens)
            }
            !replace && !currentIsLoad -> {
                router.goTo(stackScreens)
            }
            !replace && currentIsLoad -> {
                router.goToRemoveTop(stackScreens)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class ConfigLoadProcessingContext(
        val code: String,
        val context: Map<String, Any?>
    )

    /**
     * Derives from `Throwable` directly and carries only the evaluated message, so the loading
     * screen tells it apart by type.
     */
    class ScreenLoadValidationException(message: String?) : Throwable(message)

    companion object {
        /**
         * Used both as the config type for the extracter and as the key of the serialized context
         * in the screen input.
         */
        const val TYPE = "screenload"
    }
}
