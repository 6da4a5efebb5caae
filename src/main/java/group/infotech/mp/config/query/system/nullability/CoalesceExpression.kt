/*
 * Renders a SQL COALESCE call: the keyword is written here, then the inherited multi-operand
 * rendering writes the operands, with a comma as the operation.
 */
package group.infotech.mp.config.query.system.nullability

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

class CoalesceExpression(override val operands: List<QueryComponent>) : MultiOperandComponent() {

    override val operation = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("COALESCE")
        // The keyword must come before the operand output that the superclass appends.
        super.appendSql(context)
    }

    /**
     * The companion factory pairs the COALESCE type name with the constructor.
     */
    companion object : DefaultFactory("COALESCE", ::CoalesceExpression)
}
