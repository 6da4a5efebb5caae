/*
 * Provides a JSON_GROUP_ARRAY aggregate that can serve as a select entry and wraps exactly one
 * query component. Both parser generations can build it: the older context supplies the operand
 * through getOperand, and the V2 context supplies it through component(). Either way, that single
 * component goes straight to the constructor.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.SelectEntryFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class JsonGroupArraySelectEntry(
    component: QueryComponent,
) : SingleOperandComponent(component), SelectEntry {

    override fun appendSql(context: QueryComponentBuildingContext) {
        with(context) {
            append("JSON_GROUP_ARRAY")
            // The operand is appended after the function name, so the aggregate name sits directly
            // before its argument.
            super.appendOperand(context)
        }
    }

    companion object : SelectEntry.Factory, SelectEntryFactory {

        override val TYPE = "json_group_array"

        override fun createSelectEntry(context: QueryComponentParsingContext) = JsonGroupArraySelectEntry(context.getOperand())

        override fun createSelectEntry(context: V2QueryComponentParsingContext): SelectEntry =
            JsonGroupArraySelectEntry(context.component())
    }
}
