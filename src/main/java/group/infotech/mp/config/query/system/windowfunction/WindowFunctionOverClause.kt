/*
 * Represents the OVER part of a window function, holding optional partition and sorting lists that
 * each contain sorting components. appendSql always writes the OVER wrapper and adds each list
 * only when it is non-empty, so BASE, with both lists null, renders as OVER (). The companion
 * builds instances from a positional V2 list or from named keys, with BASE as the fallback when no
 * clause is given.
 */
package group.infotech.mp.config.query.system.windowfunction

import group.infotech.mp.config.query.system.query.SortingComponent
import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.VisitorKt
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

data class WindowFunctionOverClause(
    val sorting: List<*>?,
    val partition: List<*>?
) : QueryComponent {

    override fun visit(visitor: Visitor) {
        partition?.let { VisitorKt.visit(it, visitor) }

        sorting?.let { VisitorKt.visit(it, visitor) }
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("OVER (")

        // Partition is appended before ordering because SQL requires PARTITION BY to precede ORDER
        // BY inside OVER.
        if (!partition.isNullOrEmpty()) {
            SortingComponent.appendSorting(context, "PARTITION", partition)
        }

        if (!sorting.isNullOrEmpty()) {
            SortingComponent.appendSorting(context, "ORDER", sorting)
        }

        context.append(')')
    }

    companion object {
        val BASE = WindowFunctionOverClause(
            null, null
        )

        fun extractFromParsingContext(
            key: String,
            context: QueryComponentParsingContext
        ): WindowFunctionOverClause {
            // A null from the extractor, such as for an absent key, is replaced by BASE, so
            // callers never receive null.
            return context.extractComponentOrNull(key) { create(it) } ?: BASE
        }

        // The value is a list of [partition, sorting], each a list of sorting components
        fun create(context: V2QueryComponentParsingContext): WindowFunctionOverClause {
            // Each inner list is mapped element by element through SortingComponent.extract; a
            // missing index gives null, so [[a]] yields a partition with no sorting.
            return (context.value as List<List<*>>)
                .map { list -> list.map { SortingComponent.extract(context.copy(it)) } }
                .let {
                    WindowFunctionOverClause(
                        partition = it.getOrNull(0),
                        sorting = it.getOrNull(1)
                    )
                }
        }

        fun create(context: QueryComponentParsingContext): WindowFunctionOverClause {
            return WindowFunctionOverClause(
                SortingComponent.extractSortingOrNull(context, "sorting"),
                SortingComponent.extractSortingOrNull(context, "partition")
            )
        }
    }
}
