/*
 * Emits SQL division by running the inherited multi-operand rendering with " / " as the operation,
 * registered under "div".
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

class DivideComponent(override val operands: List<QueryComponent>) : MultiOperandComponent() {

    companion object : DefaultFactory("div", ::DivideComponent)

    override val operation: String = " / "
}
