/*
 * Models a SQL window function call as a query component made of a function expression, an
 * optional filter predicate and an over clause. The companion parses it from two input formats: a
 * positional list in the V2 context and named keys in the older context. It always supplies an
 * over clause, falling back to the empty WindowFunctionOverClause.BASE when none is given. Once
 * built, visit walks the three parts and appendSql writes them in SQL order.
 */
package group.infotech.mp.config.query.system.windowfunction

import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class WindowFunction(
    private val function: QueryComponent,
    private val filter: Predicate?,
    private val over: QueryComponent
) : QueryComponent {

    /**
     * Visits the parts in the same order appendSql emits them: function, then the filter if
     * present, then the over clause.
     */
    override fun visit(visitor: Visitor) {
        function.visit(visitor)
        filter?.visit(visitor)
        over.visit(visitor)
    }

    override fun appendSql(context: QueryComponentBuildingContext) = context.run {
        appendComponent(function)

        append(' ')

        // Without a filter, the function is followed directly by the over clause after the single
        // space.
        if (filter != null) {
            append("FILTER (WHERE ")

            appendComponent(filter)

            append(')')
        }

        appendComponent(over)
    }

    companion object : QueryComponent.Factory, QueryComponentFactory {

        override val TYPE: String = "window-function"

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            val values = context.value as List<*>

            // The list length picks the layout: three elements are function, filter and over; one
            // element yields just the function with an empty over clause; any other length is
            // resolved by inspecting the second element.
            return when (values.size) {
                3 -> {
                    val function = context.component(context.copy(values[0]))
                    val filter = context.predicate(context.copy(values[1]))
                    val over = WindowFunctionOverClause.create(context.copy(values[2]))

                    WindowFunction(function, filter, over)
                }

                1 -> {
                    // Here the whole context, not a copied element, is parsed as the function.
                    val function = context.component()
                    val filter = null
                    val over = WindowFunctionOverClause.BASE

                    WindowFunction(function, filter, over)
                }

                else -> {
                    val function = context.component(context.copy(values[0]))
                    // The second element is a filter predicate if it contains any string, otherwise an over clause
                    val filter = run {
                        val params = values.getOrNull(1).let { it as List<*>? }

                        if (params.isNullOrEmpty()) return@run null

                        // Example: [f, ["a", x]] has a string in its second element and becomes a
                        // filter, while [f, [[p], [s]]] holds only lists and becomes an over
                        // clause.
                        if (params.none { it is String }) return@run null

                        context.predicate(context.copy(values[1]))
                    }
                    // The two-element form has no slot for an over clause once a filter is
                    // present, so BASE is used, which renders as OVER ().
                    val over = if (filter != null) WindowFunctionOverClause.BASE else {
                        WindowFunctionOverClause.create(context.copy(values[1]))
                    }

                    WindowFunction(function, filter, over)
                }

            }
        }


        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return WindowFunction(
                context.extractComponentOrError("function"),
                context.extractPredicateOrNull("filter"),
                WindowFunctionOverClause.extractFromParsingContext("over", context)
            )
        }
    }
}
