/*
 * Wraps one QueryComponent so its SQL is JSON followed by the operand's appendOperand output; the
 * companion factory builds it for type json.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent

internal class JsonComponent(
        component: QueryComponent
) : SingleOperandComponent(component) {
    companion object : SingleOperandComponent.Factory(::JsonComponent) {
        override val TYPE: String = "json"
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        // Writing the keyword first makes the operand text follow it directly.
        context.append("JSON")
        super.appendOperand(context)
    }
}
