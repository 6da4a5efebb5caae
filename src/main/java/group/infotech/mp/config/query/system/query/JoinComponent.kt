/*
 * Builds one JOIN clause of a query from either parser format and renders it as SQL. The visitor
 * walk enters the joined source and the ON predicate, but not the type string. Both factories fill
 * the same three fields, so rendering does not depend on which format was parsed.
 */
package group.infotech.mp.config.query.system.query

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext
import group.infotech.mp.json.getObject
import group.infotech.mp.json.getStringOrNull

/**
 * A join of the query: `[type] JOIN source [ON (on)]`, type being LEFT, INNER, CROSS… or none.
 * v1: `{"type": "LEFT", "source": {"type": "table", "table": "t", "alias": "b"}, "on": <predicate>}`;
 * v2: `[type, source, on]` or `[source, on]`.
 */
class JoinComponent(
    val type: String?,
    val source: FromSource,
    val on: Predicate?,
) : QueryComponent {

    override fun appendSql(context: QueryComponentBuildingContext) {
        // A null type gives a bare `JOIN `, while type LEFT gives `LEFT JOIN `.
        if (type != null) {
            context.append(type)
            context.append(' ')
        }
        context.append("JOIN ")
        context.appendComponent(source)
        // With no predicate, no ON clause is written. Otherwise the predicate is wrapped in
        // parentheses, so its own operators stay grouped.
        if (on != null) {
            context.append(" ON (")
            context.appendComponent(on)
            context.append(')')
        }
    }

    override fun visit(visitor: Visitor) {
        source.visit(visitor)
        on?.visit(visitor)
    }

    companion object {
        /**
         * The v1 source object is parsed in a fresh element context through
         * AliasedComponent.parseAndWrapSourceOrDefault, and on is read with
         * extractPredicateOrNull, so it may be null.
         */
        fun create(context: QueryComponentParsingContext): JoinComponent = JoinComponent(
            type = context.json.getStringOrNull("type"),
            source = AliasedComponent.parseAndWrapSourceOrDefault(context.copyForNewElement(context.json.getObject("source"))),
            on = context.extractPredicateOrNull("on"),
        )

        fun create(context: V2QueryComponentParsingContext): JoinComponent {
            val value = context.value as List<*>
            // For `["LEFT", src, on]` the size is 3, so type is "LEFT", the source is element 1
            // and on is element 2. For `[src, on]` type stays null and the source is element 0.
            // Either way the source is the next-to-last element and on is the last.
            val type = if (value.size == 3) value[0] as String else null
            return JoinComponent(
                type = type,
                source = context.aliased.invoke(context.copy(value[value.size - 2]), context.source) as FromSource,
                on = context.predicate.invoke(context.copy(value.last())),
            )
        }
    }
}
