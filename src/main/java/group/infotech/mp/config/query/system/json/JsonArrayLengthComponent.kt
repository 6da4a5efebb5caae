/*
 * Wraps one QueryComponent whose SQL is JSON_ARRAY_LENGTH followed by what appendOperand writes;
 * the companion factory builds it for json_array_length.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent

internal class JsonArrayLengthComponent(
        component: QueryComponent
) : SingleOperandComponent(component) {
    companion object : SingleOperandComponent.Factory(::JsonArrayLengthComponent) {
        override val TYPE: String = "json_array_length"
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        // The function name is written before appendOperand so the operand text directly follows
        // it.
        context.append("JSON_ARRAY_LENGTH")
        super.appendOperand(context)
    }
}
