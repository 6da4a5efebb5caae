/*
 * Renders SQL ROUND with an optional digits argument, and both the V2 parser and the older parser
 * can build it. Each path yields the value operand and a nullable digits component, and the
 * operand list comes from these two before the inherited comma-separated rendering runs.
 */
package group.infotech.mp.config.query.system.math

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class RoundComponent(
    val operand: QueryComponent,
    val digits: QueryComponent?
): MultiOperandComponent() {

    companion object: QueryComponent.Factory, QueryComponentFactory {
        override val TYPE: String = "round"

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            // The V2 context destructures into the operand and the digits, and the digits may be
            // null.
            val (operand, digits) = context
            return RoundComponent(operand, digits)
        }

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return RoundComponent(
                SingleOperandComponent.getOperand(context),
                context.extractComponentOrNull("digits")
            )
        }
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("ROUND")
        super.appendSql(context)
    }

    override val operation: String = ","
    /**
     * listOfNotNull drops a missing digits, so round(x) gets [x] and round(x, 2) gets [x, 2].
     */
    override val operands: List<QueryComponent> = digits.let { listOfNotNull(operand, it) }
}
