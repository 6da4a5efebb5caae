/*
 * Emits SQL subtraction by running the inherited multi-operand rendering with " - " as the
 * operation, registered under "minus".
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

class MinusComponent(override val operands: List<QueryComponent>) : MultiOperandComponent() {

    companion object : DefaultFactory("minus", ::MinusComponent)

    override val operation: String = " - "
}
