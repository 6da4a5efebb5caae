/*
 * Renders TIMESTAMP_FORMAT(operand,'pattern'[,timezone]), where the pattern is a fixed string
 * written as a literal and the operand and timezone are nested components. visit reports this node
 * and then its component children, and the pattern is skipped because it is not a component. The
 * companion parses from either context.
 */
package group.infotech.mp.config.query.system.time

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.appendStringLiteral
import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class TimestampFormatComponent(
	val operand: QueryComponent,
	val pattern: String,
	val timezone: QueryComponent?,
) : QueryComponent {

	override fun visit(visitor: Visitor) {
		visitor.invoke(this)
		operand.visit(visitor)
		timezone?.visit(visitor)
	}

	override fun appendSql(context: QueryComponentBuildingContext) {
		context.append("TIMESTAMP_FORMAT(")
		context.appendComponent(operand)
		context.append(',')
		context.appendStringLiteral(pattern)
		// The trailing comma is written only when a timezone is present, so no empty argument is
		// produced.
		if (timezone != null) {
			context.append(',')
			context.appendComponent(timezone)
		}
		context.append(')')
	}

	companion object : QueryComponent.Factory, QueryComponentFactory {

		override val TYPE: String = "timestamp-format"

		override fun create(context: QueryComponentParsingContext): QueryComponent = TimestampFormatComponent(
			context.extractOperand("operand"),
			context.getStringOrError("pattern"),
			context.extractComponentOrNull("timezone"),
		)

		override fun create(context: V2QueryComponentParsingContext): QueryComponent {
			// The first string value is the pattern; the remaining values are the operand and the optional timezone
			val values = context.value as List<*>
			// If no value is a String, indexOfFirst returns -1 and the indexing throws.
			val pattern = values[values.indexOfFirst { it is String }] as String

			// minus drops the first value equal to the pattern, so [col, "YYYY", tz] becomes [col,
			// tz] before it is destructured.
			val newContext = context.copy((context.value as Iterable<*>).minus(pattern))
			val (operand, timezone) = newContext

			return TimestampFormatComponent(
				operand,
				pattern,
				timezone,
			)
		}
	}
}
