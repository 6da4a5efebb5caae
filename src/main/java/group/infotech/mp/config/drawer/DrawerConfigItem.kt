/*
 * Describes one Moshi-parsed drawer entry: sort order, title and visibility expressions, an icon
 * name, the screen to open and an optional count with colour and value expressions.
 */
package group.infotech.mp.config.drawer

import com.squareup.moshi.JsonClass
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.InlineExpressionsObjectAdapter

@JsonClass(generateAdapter = true)
class DrawerConfigItem(
    val order: Long,
    val title: Expression,
    val icon: String,
    val screen: Screen,
    val visible: Expression,
    val count: Count?,
) {

    @JsonClass(generateAdapter = true)
    class Screen(
        val screen: String,
        val state: Map<*, *>?,
        val input: Map<*, *>?
    ) {

        /**
         * Returns a copy that keeps screen and state and replaces only input, so the original
         * Screen is left unchanged.
         */
        fun withInput(input: Map<*, *>?) = Screen(screen, state, input)

        /**
         * Names screen and state as fields, and passes withInput as the callback that sets input.
         */
        class Factory : InlineExpressionsObjectAdapter.Factory<Screen>(Screen::class.java,
                setOf("screen", "state"), { screen: Screen, input: Map<*, *>? -> screen.withInput(input) })
    }

    @JsonClass(generateAdapter = true)
    class Count(
        val color: Expression,
        val value: Expression,
    )

}
