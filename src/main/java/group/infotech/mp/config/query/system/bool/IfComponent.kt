/*
 * Renders a three-part conditional as IIF followed by the base class rendering, with a comma as
 * the operation. The legacy parser requires the if, then and else keys.
 */
package group.infotech.mp.config.query.system.bool

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class IfComponent(override val operands: List<QueryComponent>) : MultiOperandComponent() {
    override val operation: String = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("IIF")
        super.appendSql(context)
    }

    companion object : QueryComponent.Factory {
        override val TYPE: String = "if"

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            // The list order is fixed as condition, true result, false result, and every key is
            // read with the error-raising extractor.
            val operands = mutableListOf(
                context.extractComponentOrError("if"),
                context.extractComponentOrError("then"),
                context.extractComponentOrError("else")
            )

            return IfComponent(operands)
        }
    }
}
