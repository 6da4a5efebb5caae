/*
 * Right-side variant that renders RTRIM over the operand and optional characters, and is
 * registered under the type key rtrim.
 */
package group.infotech.mp.config.query.system.text.trim

import group.infotech.mp.config.query.system.query.components.QueryComponent

class RightTrimComponent(operand: QueryComponent, characters: QueryComponent?) : BaseTrimComponent(operand, characters) {
	override val trim: String = "RTRIM"

	companion object : Factory(::RightTrimComponent) {
		override val TYPE: String = "rtrim"
	}
}
