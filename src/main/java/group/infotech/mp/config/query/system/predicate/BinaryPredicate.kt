/*
 * Models a predicate over exactly two query components, which it exposes as a two-element operand
 * list. Its factory builds such predicates from either parsing context by handing both operands to
 * a supplied build function.
 */
package group.infotech.mp.config.query.system.predicate

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.PredicateFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

abstract class BinaryPredicate(
    val left: QueryComponent,
    val right: QueryComponent
): MultiOperandComponent(), Predicate {

    override val operands: List<QueryComponent> = listOf(left, right)

    abstract class Factory(
        val build: (left: QueryComponent, right: QueryComponent) -> Predicate,
        override val TYPE: String = ""
    ): Predicate.Factory, PredicateFactory {
        // Keys under which the first-generation parsing context looks up the left and right
        // operands.
        val LEFT = "left"
        val RIGHT = "right"

        override fun createPredicate(context: QueryComponentParsingContext): Predicate {
            val (left, right) = getOperands(context)
            return build(left, right)
        }

        fun getOperands(context: QueryComponentParsingContext) = context.extractOperand(LEFT) to context.extractOperand(RIGHT)

        override fun createPredicate(context: V2QueryComponentParsingContext): Predicate {
            // The V2 context destructures directly into its left and right operands, so no keys
            // are involved on this path.
            val (left, right) = context
            return build(left, right)
        }
    }
}
