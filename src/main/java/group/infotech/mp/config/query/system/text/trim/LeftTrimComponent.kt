/*
 * Left-side variant that renders LTRIM over the operand and optional characters, and is registered
 * under the type key ltrim.
 */
package group.infotech.mp.config.query.system.text.trim

import group.infotech.mp.config.query.system.query.components.QueryComponent

class LeftTrimComponent(operand: QueryComponent, characters: QueryComponent?) : BaseTrimComponent(operand, characters) {
	override val trim: String = "LTRIM"

	companion object : Factory(::LeftTrimComponent) {
		override val TYPE: String = "ltrim"
	}
}
