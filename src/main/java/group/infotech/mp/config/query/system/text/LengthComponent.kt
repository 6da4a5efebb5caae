/*
 * Emits SQL LENGTH over its single operand, with the companion factory, registered as "length",
 * passing the parsed operand to the constructor.
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent

class LengthComponent(
    component: QueryComponent
) : SingleOperandComponent(component) {
    /**
     * The name goes right before the operand output so the two form one call.
     */
    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("LENGTH")
        context.run { super.appendOperand(context) }
    }

    companion object : Factory(::LengthComponent) {
        override val TYPE = "length"
    }
}
