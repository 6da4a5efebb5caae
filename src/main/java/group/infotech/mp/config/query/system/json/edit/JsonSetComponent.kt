/*
 * Renders JSON_SET over the shared JSON edit layout. Its companion is identified by "json_set" and
 * builds instances through the base Factory.
 */
package group.infotech.mp.config.query.system.json.edit

import group.infotech.mp.config.query.system.query.components.QueryComponent

class JsonSetComponent(
	original: QueryComponent,
	replacement: List<JsonEditReplacement>
) : BaseJsonEditComponent(original, replacement)
{
	override val operation: String = "JSON_SET"

	companion object : BaseJsonEditComponent.Factory(::JsonSetComponent)
	{
		override val TYPE = "json_set"
	}
}
