/*
 * Renders JSON_EXTRACT over one operand and a path that is fixed when parsed. The companion parses
 * it from two kinds of context: the older one gives the operand and a required path field. The V2
 * one gives a list, and its last element is parsed through a copied context into a component.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendStringLiteral
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

internal class JsonExtractComponent(
        component: QueryComponent,
        val path: String
) : SingleOperandComponent(component) {
    companion object : QueryComponent.Factory, QueryComponentFactory {
        override val TYPE: String = "json_extract"

        override fun create(context: QueryComponentParsingContext): QueryComponent =
                JsonExtractComponent(
                        component = context.getOperand(),
                        path = context.getStringOrError("path")
                )

        // The value is a list: the path first, the operand last.
        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            // The casts throw ClassCastException if the value is not a list or its first element
            // is not a String. An empty list makes first() throw NoSuchElementException.
            val path = (context.value as List<*>).first() as String

            // With a one-element list, first and last are the same element, so the path string is
            // also parsed as the operand.
            val component = context.component(
                    context.copy((context.value as List<*>).last())
            )

            return JsonExtractComponent(
                    component = component,
                    path = path
            )
        }
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("JSON_EXTRACT(")
        super.appendOperand(context)
        context.append(',')
        // The path goes in as a string literal rather than as another component, so it cannot
        // refer to columns.
        context.appendStringLiteral(path)
        context.append(')')
    }
}
