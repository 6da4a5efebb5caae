/*
 * Exposes the JSON_EACH table function over one operand as a FROM source, built by its companion
 * from either parser context. The companion also holds attribute components for the key, value and
 * type columns under the source name jsonEach. It also holds the string literals true and false,
 * which match how the type column names boolean values.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.attribute.SourceAttributeComponent
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.FromSourceFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext
import group.infotech.mp.config.query.system.text.StringLiteralComponent

internal class JsonEachSource(
        component: QueryComponent
) : SingleOperandComponent(component), FromSource {
    companion object : FromSource.Factory, FromSourceFactory {
        override val TYPE: String = "json_each"

        val JSON_KEY = SourceAttributeComponent("jsonEach", "key")
        val JSON_VALUE = SourceAttributeComponent("jsonEach", "value")
        val JSON_VALUE_TYPE = SourceAttributeComponent("jsonEach", "type")

        val JSON_VALUE_TYPE_TRUE = StringLiteralComponent("true")
        val JSON_VALUE_TYPE_FALSE = StringLiteralComponent("false")

        override fun createFromSource(context: QueryComponentParsingContext): JsonEachSource =
                JsonEachSource(context.getOperand())

        override fun createFromSource(context: V2QueryComponentParsingContext): FromSource =
                JsonEachSource(context.component())
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        // Unlike JsonArrayValuesSource, which wraps appendOperand in explicit parentheses, this
        // writes the function name and the operand back to back.
        context.append("JSON_EACH")
        super.appendOperand(context)
    }
}
