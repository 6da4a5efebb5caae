/*
 * Builds a GLOB predicate from a text operand and a pattern. Either parsing context can create it
 * under the type glob, and it is rendered by writing GLOB ahead of the superclass output for its
 * operands.
 */
package group.infotech.mp.config.query.system.text.predicate

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.PredicateFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class GlobPredicate(
	val operand: QueryComponent,
	val glob: QueryComponent
) : MultiOperandComponent(), Predicate {

	companion object : Predicate.Factory, PredicateFactory {

		override val TYPE: String = "glob"

		override fun createPredicate(context: V2QueryComponentParsingContext): Predicate {
			// Only the first two components are destructured, in the order operand then glob.
			val (operand, glob) = context.components()
			return GlobPredicate(operand, glob)
		}

		/**
		 * Both keys must be present in this context, or extraction fails.
		 */
		override fun createPredicate(context: QueryComponentParsingContext) =
			GlobPredicate(
				context.extractComponentOrError("operand"),
				context.extractComponentOrError("glob")
			)
	}

	override val operation: String
		get() = ","

	/**
	 * The pattern is listed before the operand, so in the rendered call glob is the first argument
	 * and operand the second.
	 */
	override val operands: List<QueryComponent> = listOfNotNull(glob, operand)

	override fun appendSql(context: QueryComponentBuildingContext) {
		context.append("GLOB")
		super.appendSql(context)
	}
}
