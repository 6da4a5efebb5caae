/*
 * Base for components with exactly one operand. Subclasses call appendOperand to write it in
 * parentheses, adding DISTINCT and ORDER sorting when the building context asks. Visiting is
 * forwarded to the operand. The nested Factory parses the operand from the JSON context under the
 * "operand" key or from the V2 context, then passes it to the create lambda.
 */
package group.infotech.mp.config.query.system.query.components.operand

import group.infotech.mp.config.query.system.query.SortingComponent
import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.parser.error
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

abstract class SingleOperandComponent(
    val operand: QueryComponent
) : QueryComponent {
    companion object {
        /**
         * JSON key of the operand, also passed to context.error so a missing operand is reported
         * against it.
         */
        const val OPERAND = "operand"
        fun getOperand(
            context: QueryComponentParsingContext
        ): QueryComponent {
            return context.extractOperandOrNull(OPERAND)
                ?: context.error("В json объекте не найдены операнд(ы)", OPERAND)
        }
    }

    /**
     * Produces e.g. (DISTINCT x) when distinctAggregate is set. ORDER sorting is added only for a
     * non-null, non-empty orderByAggregate, after a space and before the closing parenthesis.
     */
    fun appendOperand(context: QueryComponentBuildingContext) {
        context.append('(')
        if (context.distinctAggregate) {
            context.append("DISTINCT ")
        }
        OperandKt.appendOperand(context, operand)
        context.orderByAggregate?.takeIf { it.isNotEmpty() }?.let {
            context.append(' ')
            SortingComponent.appendSorting(context, "ORDER", context.orderByAggregate)
        }
        context.append(')')
    }

    override fun visit(visitor: Visitor) {
        operand.visit(visitor)
    }
    /**
     * Inside the overrides, create(getOperand(context)) resolves to the constructor lambda,
     * because that call passes a QueryComponent rather than a parsing context.
     */
    abstract class Factory(
        val create: (QueryComponent) -> QueryComponent
    ) : QueryComponent.Factory, QueryComponentFactory {
        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return create(getOperand(context))
        }

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            return context.component().let(create)
        }
    }
}
