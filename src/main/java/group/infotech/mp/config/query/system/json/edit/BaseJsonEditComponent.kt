/*
 * Builds SQL JSON edit calls from an original document and a list of path/value pairs. Each
 * subclass supplies the function name through operation. JsonEditReplacement renders one pair.
 * Factory parses either named fields or a positional operand list and passes the result to the
 * subclass constructor.
 */
package group.infotech.mp.config.query.system.json.edit

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableMultiple
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.appendComponents
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

abstract class BaseJsonEditComponent(
	val original: QueryComponent,
	val replacement: List<JsonEditReplacement>
) : QueryComponentVisitableMultiple()
{
	/**
	 * The original comes first, followed by each replacement pair as a single operand.
	 */
	override val operands: List<QueryComponent> = listOf(original) + replacement

	/**
	 * With original o and pairs (p1,v1),(p2,v2) under JSON_SET, this yields
	 * JSON_SET((o),(p1),(v1),(p2),(v2)). Each pair's text comes from
	 * JsonEditReplacement.appendSql.
	 */
	override fun appendSql(context: QueryComponentBuildingContext)
	{
		context.append(operation)
		context.append("((")
		context.appendComponent(original)
		context.append("),")
		context.appendComponents(replacement, ",")
		context.append(')')
	}

	abstract val operation: String

	class JsonEditReplacement(
		val path: QueryComponent,
		val value: QueryComponent
	) : QueryComponentVisitableMultiple()
	{
		override val operands: List<QueryComponent> = listOf(path, value)

		/**
		 * Writes (p),(v) without outer wrapping, so the parent can join pairs with plain commas.
		 */
		override fun appendSql(context: QueryComponentBuildingContext)
		{
			context.append('(')
			context.appendComponent(path)
			context.append("),(")
			context.appendComponent(value)
			context.append(')')
		}

		companion object
		{
			fun parse(context: QueryComponentParsingContext): JsonEditReplacement =
				JsonEditReplacement(
					context.extractComponentOrError("path"),
					context.extractComponentOrError("value")
				)
		}
	}

	/**
	 * constructor is the subclass constructor reference, which lets one pair of parsing routines
	 * serve every edit function.
	 */
	abstract class Factory(
		val constructor: (QueryComponent, List<JsonEditReplacement>) -> QueryComponent
	) : QueryComponent.Factory, QueryComponentFactory
	{
		override fun create(context: QueryComponentParsingContext): QueryComponent
		{
			return constructor(
				context.extractComponentOrError("original"),
				context.extractComponentListOrError("replacement") { JsonEditReplacement.parse(it) }
			)
		}

		override fun create(context: V2QueryComponentParsingContext): QueryComponent
		{
			val operands = context.components()
			// first() throws NoSuchElementException on an empty operand list. Operands
			// o,p1,v1,p2,v2 give two pairs, and an odd trailing operand is dropped because
			// windowed keeps only full windows.
			val original = operands.first()
			// Remaining operands are consecutive path/value pairs
			val replacements = operands.drop(1)
				.windowed(2, 2)
				.map { JsonEditReplacement(it[0], it[1]) }

			return constructor(
				original,
				replacements
			)
		}
	}
}
