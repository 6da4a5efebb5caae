/*
 * Builds the configuration of a list screen element from parsed config and registers it under the
 * type name "list". The secondary constructor reads the required "id" and "query" strings, an
 * optional "paging" block and a "calculations" object. Every other Element member is delegated to
 * base. Paging and its nested Remote are read through their own context constructors.
 */
package group.infotech.mp.config.screen.list

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.element.ElementConfigFactorySimple
import group.infotech.mp.config.element.ElementParsingContext
import group.infotech.mp.config.function.Function
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.getLong
import group.infotech.mp.requestcontainer.RequestContainer

data class ListElement(
    @Transient
    val base: Element,
    val id: String,
    val query: String,
    val paging: Paging?,
    val calculations: Map<String, Expression>,
) : Element by base {
    constructor(context: ElementParsingContext) : this(
        base = context.base,
        id = context.getStringOrError("id"),
        query = context.getStringOrError("query"),
        paging = context.extractObjectOrNull("paging", ::Paging),
        calculations = context.parseCalculations()
    )

    data class Paging(
        val pageSize: Int,
        val remote: Remote?
    ) {
        constructor(context: ElementParsingContext) : this(
            context.getLong("pageSize").toInt(),
            context.extractObjectOrNull("remote", ::Remote)
        )

        data class Remote(
            val by: String,
            val request: RequestContainer
        ) {
            constructor(context: ElementParsingContext) : this(
                context.getStringOrNull("by") ?: "page",
                RequestContainer.formJson(context.getValue("request"))
            )
        }
    }

    class Factory : ElementConfigFactorySimple("list", ::ListElement)
}

private fun ElementParsingContext.parseCalculations(): Map<String, Expression> {
    // With no "calculations" object the result is an empty map. Otherwise each entry's value
    // becomes an Expression under the same key, and a null value fails at the !! with a
    // NullPointerException.
    val calculations = this.getObjectOrNull("calculations") ?: return emptyMap()
    return calculations
        .mapValues { (_, expression) ->
            this.createExpression(expression!!)
        }
}
