/*
 * Tests one bit of an integer expression and renders it as "(value & (1 << bit) > 0)". Only the V2
 * positional form is handled: the first list element becomes the tested component and the second
 * becomes the bit index.
 */
package group.infotech.mp.config.query.system.bit

import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

internal class BitGetComponent(
	val component: QueryComponent,
	val bit: Int
) : QueryComponent {

	override fun appendSql(context: QueryComponentBuildingContext) {
		context.append("(")
		context.appendComponent(component)
		context.append(" & (1 << $bit) > 0)")
	}

	/**
	 * Only the wrapped component is visited, since the bit index is a constant.
	 */
	override fun visit(visitor: Visitor) {
		component.visit(visitor)
	}

	internal companion object: QueryComponentFactory, QueryComponent.Factory {
		override val TYPE = "bit-get"
		override fun create(context: V2QueryComponentParsingContext): QueryComponent {
			val values = context.value as List<*>
			val component = requireNotNull(context.component1())
			// The index is truncated to an Int and clamped to 0..63, so 2.7 becomes 2, 70 becomes
			// 63 and -1 becomes 0. A missing or non-numeric second element throws.
			val bit = when(val bitValue = values.getOrNull(1)) {
				is Number -> bitValue.toInt().coerceIn(0..63)
				else -> throw IllegalArgumentException("second value in 'bit-get' must be a number")
			}
			return BitGetComponent(component, bit)
		}

		override fun create(context: QueryComponentParsingContext): QueryComponent {
			TODO()
		}
	}
}
