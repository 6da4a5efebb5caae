/*
 * Holds JSON settings for loading a screen: a request, loaded-check and error-text expressions,
 * screens to stack and a context map. Each Factory gives InlineExpressionsObjectAdapter the class,
 * some property names and a copy method that swaps in an expression map.
 */
package group.infotech.mp.config.screenload

import com.squareup.moshi.JsonClass
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.InlineExpressionsObjectAdapter

@JsonClass(generateAdapter = true)
class ScreenLoadConfig(
    val request: Any?,
    val isLoaded: Expression?,
    val notLoadedErrorText: Expression?,
    val stack: List<StackScreen>?,
    val stackReplaceCurrent: Boolean?,
    val context: Map<Any?, Expression>?
) {
    /**
     * Copies every field but context, which comes from the argument.
     */
    fun withContext(context: Map<Any?, Expression>?) =
        ScreenLoadConfig(request, isLoaded, notLoadedErrorText, stack, stackReplaceCurrent, context)

    class Factory :
        InlineExpressionsObjectAdapter.Factory<ScreenLoadConfig>(
            ScreenLoadConfig::class.java,
            setOf(
                ScreenLoadConfig::request.name,
                ScreenLoadConfig::isLoaded.name,
                ScreenLoadConfig::notLoadedErrorText.name,
                ScreenLoadConfig::stack.name,
                ScreenLoadConfig::stackReplaceCurrent.name
            ),
            ScreenLoadConfig::withContext
        )

    @JsonClass(generateAdapter = true)
    class StackScreen(
        val screen: String?,
        val input: Map<Any?, Expression>?
    ) {
        fun withInput(input: Map<Any?, Expression>?) =
            StackScreen(screen, input)

        class Factory :
            InlineExpressionsObjectAdapter.Factory<StackScreen>(
                StackScreen::class.java,
                setOf(StackScreen::screen.name),
                StackScreen::withInput
            )
    }
}
