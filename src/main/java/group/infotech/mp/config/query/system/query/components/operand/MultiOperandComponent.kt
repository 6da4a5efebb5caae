/*
 * Base for SQL components that join several operands with one operator keyword held by the
 * subclass in operation. appendSql treats a lone inherited operand as an aggregate argument and
 * writes it in parentheses, with DISTINCT and ORDER sorting as the building context asks. With any
 * other count it joins every operand with the keyword. DefaultFactory builds a subclass from
 * either parsing format: getOperands supplies the list for the JSON context, and the V2 context
 * supplies its component list. Both pass the list to the constructor lambda.
 */
package group.infotech.mp.config.query.system.query.components.operand

import group.infotech.mp.config.query.system.query.SortingComponent
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableMultiple
import group.infotech.mp.config.query.system.query.components.appendComponents
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.parser.error
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

abstract class MultiOperandComponent
    : QueryComponentVisitableMultiple(),
    QueryComponent {
    abstract val operation: String

    override fun appendSql(context: QueryComponentBuildingContext) {
        // Only this one-operand branch reads distinctAggregate and orderByAggregate, so with
        // several operands those settings have no effect on the output.
        if (operands.size == 1) {
            context.append('(')
            if (context.distinctAggregate) {
                context.append("DISTINCT ")
            }
            OperandKt.appendOperand(context, operands.first() as QueryComponent)
            // The ORDER clause is added only when the ordering is non-null and non-empty, after a
            // separating space and before the closing parenthesis.
            context.orderByAggregate?.takeIf { it.isNotEmpty() }?.let {
                context.append(' ')
                SortingComponent.appendSorting(context, "ORDER", context.orderByAggregate)
            }
            context.append(')')
        } else {
            // The separator, prefix and suffix strings give each operand its own parentheses
            // inside an outer pair, e.g. operation AND over a, b gives ((a) AND (b)).
            context.appendComponents(operands, ") $operation (", "((", "))")
        }
    }

    companion object {
        /**
         * Builds each item of the "operands" array with the context's createComponent. A missing
         * or empty array is reported through context.error against the operands key.
         */
        fun getOperands(context: QueryComponentParsingContext): List<QueryComponent> {
            return context.extractComponentListOrEmpty("operands", context.createComponent)
                .ifEmpty {
                    context.error("В json объекте не найдены операнд(ы)", "operands")
                }
        }
    }
    // TYPE is the tag's string form, and both create overloads feed the operand list to
    // constructor, so a subclass supplies only a tag and its constructor.
    abstract class DefaultFactory(
        tag: Any,
        val constructor: (List<QueryComponent>) -> MultiOperandComponent
    ) : QueryComponent.Factory, QueryComponentFactory {
        override val TYPE: String = tag.toString()

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return constructor(getOperands(context))
        }
        /**
         * Unlike the JSON path, no emptiness check is applied to the V2 component list here.
         */
        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            return context.components().let {
                constructor(it)
            }
        }
    }

}
