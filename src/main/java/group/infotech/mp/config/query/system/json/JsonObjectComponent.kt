/*
 * Builds a JSON_OBJECT call from named entries, each pairing a fixed key string with a query
 * component value. The older parser reads a nested entries object and turns each of its keys into
 * an entry whose value is parsed from that key. The V2 parser reads a flat list of names and
 * values instead. Rendering writes each entry as a quoted name, a comma and its operand, and joins
 * the entries with a comma and newline inside parentheses.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableMultiple
import group.infotech.mp.config.query.system.query.components.appendComponents
import group.infotech.mp.config.query.system.query.components.appendStringLiteral
import group.infotech.mp.config.query.system.query.components.operand.OperandKt
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext
import group.infotech.mp.json.getObject

class JsonObjectComponent(
    val entries: List<Entry>,
) : QueryComponentVisitableMultiple() {

    override val operands = entries

    override fun appendSql(context: QueryComponentBuildingContext) {
        with(context) {
            append("JSON_OBJECT")

            appendComponents(entries, ",\n", '(', ')')
        }
    }

    companion object : QueryComponent.Factory, QueryComponentFactory {

        const val ENTRIES = "entries"

        override val TYPE = "json_object"

        override fun create(context: QueryComponentParsingContext): JsonObjectComponent {
            val entries = context.copyForNewElement(context.json.getObject(ENTRIES))

            return JsonObjectComponent(
                entries.json.keys.map {
                    Entry(it, entries.extractComponentOrError(it))
                }
            )
        }

        override fun create(context: V2QueryComponentParsingContext): QueryComponent =
            JsonObjectComponent(
                // The value list alternates entry names and entry values
                (context.value as List<*>).windowed(2, 2).map { (name, value) ->
                    Entry(name as String, context.component.invoke(context.copy(value)))
                }
            )
    }

    data class Entry(val name: String, val value: QueryComponent) : QueryComponent {

        override fun appendSql(context: QueryComponentBuildingContext) {
            with(context) {
                appendStringLiteral(name)
                append(',')
                OperandKt.appendOperand(this, value)
            }
        }

        /**
         * Only the value is visited, because the name is a plain string written as a literal
         * rather than a component.
         */
        override fun visit(visitor: Visitor) {
            value.visit(visitor)
        }
    }
}
