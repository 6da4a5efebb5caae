/*
 * Wraps a FROM source in a subquery that counts its rows, giving SQL of the form (SELECT COUNT(*)
 * AS "count" FROM (source)). Visiting passes only to the source, so a visitor sees the inner
 * query's parts and nothing added here. One factory builds it from the first element of a list
 * value, and the other from a named source field.
 */
package group.infotech.mp.config.query.system.paging

import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class CountRowsComponent(val source: FromSource) : QueryComponent {

    override fun appendSql(context: QueryComponentBuildingContext) {
        // The inner parenthesis makes the source a derived table; the outer one lets the whole
        // count stand as a scalar expression.
        context.append("(SELECT COUNT(*) AS \"count\" FROM (")
        context.appendComponent(source)
        context.append("))")
    }

    override fun visit(visitor: Visitor) {
        source.visit(visitor)
    }

    companion object : QueryComponent.Factory, QueryComponentFactory {

        override val TYPE = "count-rows"

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            // Casts the raw value to a list and takes its first element: a value that is not a
            // list fails the cast, and an empty list makes first() throw NoSuchElementException.
            return CountRowsComponent(context.source((context.value as List<*>).first()))
        }

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return CountRowsComponent(context.extractSourceOrError("source"))
        }

    }
}
