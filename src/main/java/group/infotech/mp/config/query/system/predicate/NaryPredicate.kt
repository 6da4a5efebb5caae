/*
 * Base for predicates over any number of operands. The nested Factory gathers the operand list
 * from either the v1 or the v2 parsing context and hands it to build, which is the subclass
 * constructor. This lets one factory class serve both parser formats.
 */
package group.infotech.mp.config.query.system.predicate

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.PredicateFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

abstract class NaryPredicate(override val operands: List<QueryComponent>) : MultiOperandComponent(), Predicate {

    abstract class Factory(val build: (List<QueryComponent>) -> Predicate) : Predicate.Factory, PredicateFactory {

        override fun createPredicate(context: QueryComponentParsingContext): Predicate {
            // v1 gathers operands with MultiOperandComponent's helper, while v2 takes all parsed
            // components of the context.
            return build(MultiOperandComponent.getOperands(context))
        }

        override fun createPredicate(context: V2QueryComponentParsingContext): Predicate {
            return build(context.components())
        }
    }
}
