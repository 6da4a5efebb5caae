/*
 * Renders SQL SUM over one operand and is only produced as a select entry. The V2 parser and the
 * older parser both create it through createSelectEntry, and each takes a single operand from its
 * own context type.
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.SelectEntryFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class SumComponent(
    component: QueryComponent
) : SingleOperandComponent(component), SelectEntry {

    /**
     * One type name "sum" serves both factory interfaces, so either parser maps the same keyword
     * to this class.
     */
    companion object : SelectEntry.Factory, SelectEntryFactory {
        override val TYPE: String = "sum"

        override fun createSelectEntry(context: V2QueryComponentParsingContext): SelectEntry {
            return SumComponent(context.component())
        }

        override fun createSelectEntry(context: QueryComponentParsingContext): SelectEntry {
            return SumComponent(getOperand(context))
        }
    }

    /**
     * The function name must be appended before the operand rendering so the output reads as SUM
     * followed by its argument.
     */
    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("SUM")

        super.appendOperand(context)
    }

}
