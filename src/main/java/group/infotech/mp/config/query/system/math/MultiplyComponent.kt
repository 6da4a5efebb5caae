/*
 * Emits SQL multiplication by running the inherited multi-operand rendering with " * " as the
 * operation, registered under the type "times".
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

class MultiplyComponent(override val operands: List<QueryComponent>) : MultiOperandComponent() {

    companion object : DefaultFactory("times", ::MultiplyComponent)

    override val operation: String = " * "
}
