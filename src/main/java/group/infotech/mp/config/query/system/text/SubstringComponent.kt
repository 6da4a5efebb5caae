/*
 * Builds a SUBSTR call from a text operand, a start position and an optional length. Either
 * parser's factory creates it under the type name substr, and it is rendered by writing the
 * function name ahead of the superclass output for its operands.
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class SubstringComponent(
	val operand: QueryComponent,
	val from: QueryComponent,
	val size: QueryComponent?
) : MultiOperandComponent() {

	companion object : QueryComponent.Factory, QueryComponentFactory {

		override val TYPE: String = "substr"

		/**
		 * Operand and from are required keys, while a missing size key yields null rather than an
		 * error.
		 */
		override fun create(context: QueryComponentParsingContext) =
			SubstringComponent(
				context.extractComponentOrError("operand"),
				context.extractComponentOrError("from"),
				context.extractComponentOrNull("size")
			)

		override fun create(context: V2QueryComponentParsingContext): QueryComponent {
			// Destructuring takes the context's first three components in order as operand, from
			// and size.
			val (operand, from, size) = context
			return SubstringComponent(operand, from, size)
		}
	}

	/**
	 * A comma as the operation separates the operands as function arguments rather than joining
	 * them with an operator.
	 */
	override val operation: String
		get() = ","

	/**
	 * listOfNotNull drops a null size, so SUBSTR gets two arguments instead of three; the list
	 * order operand, from, size is the argument order.
	 */
	override val operands: List<QueryComponent> = listOfNotNull(operand, from, size)

	override fun appendSql(context: QueryComponentBuildingContext) {
		context.append("SUBSTR")
		super.appendSql(context)
	}
}
