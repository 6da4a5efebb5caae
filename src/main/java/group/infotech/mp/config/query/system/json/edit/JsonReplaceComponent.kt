/*
 * Renders JSON_REPLACE over the shared JSON edit layout. Its companion is identified by
 * "json_replace" and builds instances through the base Factory.
 */
package group.infotech.mp.config.query.system.json.edit

import group.infotech.mp.config.query.system.query.components.QueryComponent

class JsonReplaceComponent(
	original: QueryComponent,
	replacement: List<JsonEditReplacement>
) : BaseJsonEditComponent(original, replacement)
{
	override val operation: String = "JSON_REPLACE"

	companion object : BaseJsonEditComponent.Factory(::JsonReplaceComponent)
	{
		override val TYPE = "json_replace"
	}
}
