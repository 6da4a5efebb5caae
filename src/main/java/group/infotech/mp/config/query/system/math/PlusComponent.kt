/*
 * Emits SQL addition by running the inherited multi-operand rendering with " + " as the operation,
 * registered under "plus".
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

class PlusComponent(override val operands: List<QueryComponent>) : MultiOperandComponent() {

    companion object : DefaultFactory("plus", ::PlusComponent)

    override val operation: String = " + "
}
