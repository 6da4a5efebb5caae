/*
 * Renders an SQL trim function as its name followed by the operand and optional trim characters,
 * which MultiOperandComponent joins with the comma operation. Subclasses supply only the function
 * name. The nested Factory builds them from either parser context.
 */
package group.infotech.mp.config.query.system.text.trim

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

abstract class BaseTrimComponent(val operand: QueryComponent, val characters: QueryComponent?) : MultiOperandComponent() {

	override val operation: String = ","
	/**
	 * listOfNotNull drops a null characters, so a plain trim renders one operand and a trim with
	 * characters renders two.
	 */
	override val operands: List<QueryComponent> = listOfNotNull(operand, characters)

	abstract val trim: String

	override fun appendSql(context: QueryComponentBuildingContext) {
		// The name must be written before super renders the operands, or the function call would
		// be malformed.
		context.append(trim)
		super.appendSql(context)
	}

	abstract class Factory(private val constructor: (QueryComponent, QueryComponent?) -> QueryComponent) : QueryComponent.Factory, QueryComponentFactory {

		override fun create(context: QueryComponentParsingContext) = constructor.invoke(
			context.extractComponentOrError("operand"),
			context.extractComponentOrNull("characters")
		)

		override fun create(context: V2QueryComponentParsingContext): QueryComponent {
			// Destructuring takes the context's first two components as operand and characters, in
			// that order.
			val (operand, characters) = context
			return constructor.invoke(operand, characters)
		}
	}
}
