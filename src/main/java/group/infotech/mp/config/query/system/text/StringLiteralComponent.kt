/*
 * Holds a fixed text value and writes it into the SQL as a string literal through
 * appendStringLiteral, which does the quoting instead of this class.
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip
import group.infotech.mp.config.query.system.query.components.appendStringLiteral
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class StringLiteralComponent(
    val value: String
) : QueryComponentVisitableSkip() {
    companion object : QueryComponent.Factory {
        override val TYPE = "string-literal"

        /**
         * The keyed form requires a "value" string.
         */
        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return StringLiteralComponent(
                value = context.getStringOrError("value")
            )
        }

        /**
         * One shared instance, built once in the companion and reused wherever an empty text
         * operand is needed.
         */
        val EMPTY_TEXT_COMPONENT = StringLiteralComponent(value = "")
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.appendStringLiteral(value)
    }
}
