/*
 * Renders SQL MIN over a list of operands parsed by the older parser. The MIN name is written
 * first, then the inherited multi-operand rendering runs over the operand list.
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class MinComponent(override val operands: List<QueryComponent>) : MultiOperandComponent() {

    companion object : QueryComponent.Factory {
        override val TYPE: String = "min"

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return MinComponent(getOperands(context))
        }
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("MIN")
        super.appendSql(context)
    }

    /**
     * A comma rather than an arithmetic sign, because the operands here are function arguments of
     * MIN.
     */
    override val operation: String = ","
}
