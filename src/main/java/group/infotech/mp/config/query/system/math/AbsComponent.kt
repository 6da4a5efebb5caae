/*
 * Wraps one query component in an SQL ABS call: the function name is written here and the
 * inherited operand rendering follows it.
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent

class AbsComponent(
    component: QueryComponent
) : SingleOperandComponent(component) {

    /**
     * Registered under the type "abs"; the lambda builds the component from the single parsed
     * operand.
     */
    companion object : Factory({ AbsComponent(it) }) {
        override val TYPE: String = "abs"
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("ABS")
        super.appendOperand(context)
    }

}
