/*
 * Builds a JSON_PATCH call over an original document and a patch. It writes the function name and
 * leaves the operand list, with "," held in operation, to MultiOperandComponent.appendSql. The
 * companion only parses named "original" and "patch" fields and does not implement the positional
 * QueryComponentFactory.
 */
package group.infotech.mp.config.query.system.json.edit

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class JsonPatchComponent(
	val original: QueryComponent,
	val patch: QueryComponent,
) : MultiOperandComponent()
{
	override val operation: String = ","
	override val operands: List<QueryComponent> = listOf(original, patch)

	override fun appendSql(context: QueryComponentBuildingContext)
	{
		context.append("JSON_PATCH")
		super.appendSql(context)
	}

	companion object : QueryComponent.Factory
	{
		override val TYPE = "json_patch"

		override fun create(context: QueryComponentParsingContext): QueryComponent
		{
			return JsonPatchComponent(
				context.extractComponentOrError("original"),
				context.extractComponentOrError("patch")
			)
		}
	}
}
