/*
 * Emits the SQL remainder operator by running the inherited multi-operand rendering with " % " as
 * the operation, registered under "rem".
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

class RemainderComponent(override val operands: List<QueryComponent>) : MultiOperandComponent() {

    companion object : DefaultFactory("rem", ::RemainderComponent)

    override val operation: String = " % "
}
