/*
 * Provides a JSON_GROUP_OBJECT aggregate that can serve as a select entry and is built from two
 * components, a key and a value. It fixes the operand list to name then value, with a comma-space
 * separator. The inherited multi-operand rendering then emits them after the function name.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.SelectEntryFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class JsonGroupObjectSelectEntry(
    val name: QueryComponent,
    val value: QueryComponent,
) : MultiOperandComponent(), SelectEntry {

    override val operation = ", "
    /**
     * Order matters: the key comes first, so swapping these would swap keys and values in the
     * result.
     */
    override val operands = listOf(name, value)

    override fun appendSql(context: QueryComponentBuildingContext) {
        with(context) {
            append("JSON_GROUP_OBJECT")
            super.appendSql(context)
        }
    }

    companion object : SelectEntry.Factory, SelectEntryFactory {

        override val TYPE = "json_group_object"

        override fun createSelectEntry(context: QueryComponentParsingContext) =
            JsonGroupObjectSelectEntry(context.extractComponentOrError("name"), context.extractComponentOrError("value"))

        override fun createSelectEntry(context: V2QueryComponentParsingContext): SelectEntry {
            // Destructuring takes the context's first two components, by position, as name and
            // value.
            val (name, value) = context
            return JsonGroupObjectSelectEntry(name, value)
        }
    }
}
