/*
 * Both-sides variant that renders TRIM and is registered as trim. createDefault builds one with no
 * characters, so only the operand is rendered.
 */
package group.infotech.mp.config.query.system.text.trim

import group.infotech.mp.config.query.system.query.components.QueryComponent

class TrimComponent(operand: QueryComponent, characters: QueryComponent?) : BaseTrimComponent(operand, characters) {
	override val trim: String = "TRIM"

	companion object : Factory(::TrimComponent) {
		override val TYPE: String = "trim"

		fun createDefault(component: QueryComponent): QueryComponent = TrimComponent(component, null)
	}
}
