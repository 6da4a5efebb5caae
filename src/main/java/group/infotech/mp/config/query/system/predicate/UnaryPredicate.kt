/*
 * Base for predicates with one operand, rendered as the subclass's keyword, one space, then the
 * operand. For example, the keyword NOT over operand x gives `NOT x`. The nested Factory builds
 * the subclass from the single parsed operand in either parser format.
 */
package group.infotech.mp.config.query.system.predicate

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.PredicateFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

abstract class UnaryPredicate(operand: QueryComponent) : SingleOperandComponent(operand), Predicate {

    abstract val operation: String

    /**
     * Prefix order only: the keyword is always written before the operand, never after it.
     */
    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append(operation)
        context.append(' ')
        appendOperand(context)
    }

    abstract class Factory(val build: (QueryComponent) -> Predicate) : Predicate.Factory, PredicateFactory {

        override fun createPredicate(context: QueryComponentParsingContext): Predicate {
            return build(SingleOperandComponent.getOperand(context))
        }

        override fun createPredicate(context: V2QueryComponentParsingContext): Predicate {
            // v2 takes the single component of the context, while v1 reads it through
            // SingleOperandComponent.getOperand.
            return build(context.component())
        }
    }
}
