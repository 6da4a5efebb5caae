/*
 * Renders SQL MAX over a list of operands parsed by the older parser. The MAX name is written
 * first, then the inherited multi-operand rendering runs over the operand list.
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class MaxComponent(override val operands: List<QueryComponent>) : MultiOperandComponent() {

    companion object : QueryComponent.Factory {
        override val TYPE: String = "max"

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return MaxComponent(getOperands(context))
        }
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("MAX")
        super.appendSql(context)
    }

    /**
     * A comma rather than an arithmetic sign, because the operands here are function arguments of
     * MAX.
     */
    override val operation: String = ","
}
