/*
 * Builds an integer expression from a base value by OR-ing in one shifted bit per (bit, condition)
 * pair. Each condition becomes 1 or 0 through iif. The V2 factory takes the base from the first
 * list element and the pairs from the rest. Rendering and visiting both cover the base first and
 * then every pair's condition.
 */
package group.infotech.mp.config.query.system.bit

import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

internal class BitSetComponent(
	val component: QueryComponent,
	val pairs: List<Pair<Int, QueryComponent>>
): QueryComponent {
	override fun appendSql(context: QueryComponentBuildingContext) {
		context.appendComponent(component)
		// Each term is OR-ed, so a false condition leaves that bit as it was in the base: bits are
		// only ever set, never cleared. With no pairs, only the base is written.
		pairs.forEach { (bit, component) ->
			context.append(" | (iif(")
			context.appendComponent(component)
			context.append(", 1, 0) << $bit)")
		}
	}

	override fun visit(visitor: Visitor) {
		component.visit(visitor)
		pairs.forEach { (_, component) ->
			component.visit(visitor)
		}
	}

	companion object: QueryComponentFactory, QueryComponent.Factory {
		override val TYPE: String = "bit-set"

		override fun create(context: V2QueryComponentParsingContext): QueryComponent {
			val values = context.value as List<*>
			val component = requireNotNull(context.component1())
			// the remaining values are (bit, condition) pairs
			val pairs = values.drop(1).chunked(2).map { chunk ->
				val bit = chunk[0]
				val value = chunk.getOrNull(1)
				requireNotNull(value) { "uneven pair in 'bit-set' for bit $bit" }
				(when(bit) {
					is Number -> bit.toInt().coerceIn(0..63)
					else -> throw IllegalArgumentException("first value of pair in 'bit-set' must be a number")
				} to context.component(context.copy(value)))
			}
			return BitSetComponent(component, pairs)
		}

		override fun create(context: QueryComponentParsingContext): QueryComponent {
			TODO()
		}
	}


}
