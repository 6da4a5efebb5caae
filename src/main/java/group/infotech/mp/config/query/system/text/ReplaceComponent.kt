/*
 * Emits SQL REPLACE(operand, from, to), replacing each occurrence of from within operand with to.
 * Both factories fill the three properties, by position from a v2 context or by key from a keyed
 * one, and the fixed operands list hands them to the base class.
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

data class ReplaceComponent(
    val operand: QueryComponent,
    val from: QueryComponent,
    val to: QueryComponent
) : MultiOperandComponent() {
    companion object : QueryComponent.Factory, QueryComponentFactory {
        override val TYPE = "replace"

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            // component1 to component3 become operand, from and to in that order.
            return ReplaceComponent(
                operand = context.component1(),
                from = context.component2(),
                to = context.component3(),
            )
        }

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return ReplaceComponent(
                operand = context.extractOperand("operand"),
                from = context.extractOperand("from"),
                to = context.extractOperand("to"),
            )
        }
    }

    /**
     * The order follows the SQL argument order; swapping from and to would reverse the
     * replacement, so REPLACE(name, 'a', 'b') would become REPLACE(name, 'b', 'a').
     */
    override val operands = listOf(operand, from, to)

    override val operation = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("REPLACE")
        super.appendSql(context)
    }
}
