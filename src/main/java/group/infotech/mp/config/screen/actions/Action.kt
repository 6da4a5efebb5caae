/*
 * Models a configured screen action: it delegates every Element member to the wrapped element and
 * adds optional icon and text strings, which create reads from an ElementParsingContext.
 */
package group.infotech.mp.config.screen.actions

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.element.ElementParsingContext

public class Action(
    element: Element,
    public val icon: String?,
    public val text: String?,
) : Element by element {

    /**
     * Equality and hashCode use only code, so two actions that differ only in icon or text are
     * equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        this::class.java != other::class.java -> false
        else -> {
            val that = other as Action
            if (code != that.code) {
                false
            } else {
                true
            }
        }
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    public companion object {
        public fun create(context: ElementParsingContext): Action {
            return Action(
                element = context.base,
                icon = context.getStringOrNull("icon"),
                text = context.getStringOrNull("text"),
            )
        }
    }
}
