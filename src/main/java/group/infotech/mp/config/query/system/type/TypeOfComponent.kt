/*
 * Renders the SQL TYPEOF function applied to a single operand, and is registered as typeof.
 */
package group.infotech.mp.config.query.system.type

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent

class TypeOfComponent(operand: QueryComponent) : SingleOperandComponent(operand) {

	override fun appendSql(context: QueryComponentBuildingContext) {
		// Only the name is written here. appendOperand from SingleOperandComponent renders the
		// operand that follows it.
		context.append("TYPEOF")
		super.appendOperand(context)
	}

	companion object : Factory(::TypeOfComponent) {
		override val TYPE: String = "typeof"
	}
}
