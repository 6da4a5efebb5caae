/*
 * Predicate that tests whether one component lies between two bounds. The companion reads the
 * three components from the keys operand, lower and upper, and appendSql writes them out in that
 * same order.
 */
package group.infotech.mp.config.query.system.equality

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableMultiple
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

data class BetweenPredicate(
	val operand: QueryComponent,
	val lower: QueryComponent,
	val upper: QueryComponent
) : QueryComponentVisitableMultiple(), Predicate {

	/**
	 * The order operand, lower, upper matches both the constructor and the SQL layout.
	 */
	override val operands = listOf(operand, lower, upper)

	companion object : Predicate.Factory {
		override val TYPE: String = "BETWEEN"

		override fun createPredicate(context: QueryComponentParsingContext): Predicate = BetweenPredicate(
				context.extractOperand("operand"),
				context.extractOperand("lower"),
				context.extractOperand("upper"),
		)
	}

	/**
	 * Each component is wrapped in parentheses so that compound expressions keep their grouping;
	 * for example, x, 1 and 10 give (x) BETWEEN (1) AND (10).
	 */
	override fun appendSql(context: QueryComponentBuildingContext) {
		context.append('(')
		context.appendComponent(operand)
		context.append(") BETWEEN (")
		context.appendComponent(lower)
		context.append(") AND (")
		context.appendComponent(upper)
		context.append(')')
	}
}
