/*
 * Turns a JSON array expression into a FROM source written as a SELECT of the value column from
 * JSON_EACH over the single operand. The companion builds it from either parser context, taking
 * the one operand each provides. isSubquery returns true, marking that the text this source writes
 * is a full query rather than a table name.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendEscaped
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.FromSourceFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

internal class JsonArrayValuesSource(
        component: QueryComponent
) : SingleOperandComponent(component), FromSource {
    companion object : FromSource.Factory, FromSourceFactory {
        override val TYPE: String = "json_array_values"

        override fun createFromSource(context: QueryComponentParsingContext): JsonArrayValuesSource =
                JsonArrayValuesSource(context.getOperand())

        override fun createFromSource(context: V2QueryComponentParsingContext): FromSource =
                JsonArrayValuesSource(context.component())
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("SELECT ")
        // value is the column name JSON_EACH yields for each element, and it goes through
        // appendEscaped like other identifiers.
        context.appendEscaped("value")
        context.append(" FROM JSON_EACH(")
        // With an operand that renders as c, the full text is SELECT, the escaped value, then FROM
        // JSON_EACH(c).
        super.appendOperand(context)
        context.append(')')
    }

    override fun isSubquery(): Boolean = true
}
