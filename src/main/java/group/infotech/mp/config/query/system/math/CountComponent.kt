/*
 * Renders SQL COUNT over one operand, and two parsers can build it. The V2 factory returns it as a
 * plain query component, while the older parser only creates it as a select entry.
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class CountComponent(
    component: QueryComponent
) : SingleOperandComponent(component), SelectEntry {

    /**
     * Both factory interfaces share the type name "count", so the same keyword resolves in either
     * parser.
     */
    companion object : SelectEntry.Factory, QueryComponentFactory {
        override val TYPE: String = "count"

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            return CountComponent(context.component())
        }

        override fun createSelectEntry(context: QueryComponentParsingContext): SelectEntry {
            return CountComponent(getOperand(context))
        }
    }

    /**
     * COUNT is appended first so the inherited operand rendering follows directly after it.
     */
    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("COUNT")
        super.appendOperand(context)
    }

}
