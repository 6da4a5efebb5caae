/*
 * Renders the LAG window function as the keyword followed by its single operand, and the companion
 * registers the factory under the type "lag".
 */
package group.infotech.mp.config.query.system.windowfunction.impl

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent

class WindowFunctionLag(operand: QueryComponent) : SingleOperandComponent(operand) {

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("LAG")

        // Operand formatting is delegated to SingleOperandComponent, so this class adds only the
        // function name.
        super.appendOperand(context)
    }

    companion object : SingleOperandComponent.Factory({ WindowFunctionLag(it) }) {
        override val TYPE: String = "lag"
    }
}
