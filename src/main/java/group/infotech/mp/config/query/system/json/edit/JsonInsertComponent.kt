/*
 * Renders JSON_INSERT over the shared JSON edit layout. Its companion is identified by
 * "json_insert" and builds instances through the base Factory.
 */
package group.infotech.mp.config.query.system.json.edit

import group.infotech.mp.config.query.system.query.components.QueryComponent

class JsonInsertComponent(
	original: QueryComponent,
	replacement: List<JsonEditReplacement>
) : BaseJsonEditComponent(original, replacement)
{
	override val operation: String = "JSON_INSERT"

	companion object : BaseJsonEditComponent.Factory(::JsonInsertComponent)
	{
		override val TYPE = "json_insert"
	}
}
