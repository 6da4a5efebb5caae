/*
 * Holds a parsed query's clauses and, at construction, walks them once to precompute lookup data:
 * the distinct table names read, the valued components, the parameter codes used, the nested query
 * definitions reached and the string constants. A single composed visitor carries four instance
 * filters, so one traversal feeds all of them. Because these derived fields are built in the init
 * block, any change to the clauses must go through copy, which reruns that walk.
 */
package group.infotech.mp.config.query.system.query

import group.infotech.mp.config.query.system.constant.ConstantComponent
import group.infotech.mp.config.query.system.paging.QueryDefinitionLimitParameterComponent
import group.infotech.mp.config.query.system.paging.QueryDefinitionOffsetParameterComponent
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.components.valued.ValuedComponent
import group.infotech.mp.config.query.system.query.parameter.Parameter
import group.infotech.mp.config.query.system.query.parameter.ParameterComponent
import group.infotech.mp.config.query.system.table.BaseTableSource

class QueryDefinition(
    val cte: List<Visitable>?,
    val select: List<Visitable>,
    val from: FromSource?,
    val joins: List<Visitable>?,
    val where: Predicate?,
    val groupBy: List<Visitable>?,
    val sorting: List<Visitable>?,
    val limit: QueryDefinitionLimitParameterComponent?,
    val offset: QueryDefinitionOffsetParameterComponent?,
    val distinct: Boolean,
    private val parameters: List<Parameter>?,
) : Visitable {

    /**
     * Deduplicated through a HashSet, so each name appears once and the list order is not defined.
     */
    val usedTableNames: ArrayList<String>

    val valuedComponents: List<ValuedComponent>

    val allParametersCodes: Set<String>

    val subqueries: List<QueryDefinition>

    /**
     * String-typed values of constant components; non-string constants are dropped.
     */
    val stringConstants: ArrayList<Any>

    init {
        val visitor = VisitorComposing()
        val nonSubqueryTableSourceFilter = VisitorFilterIsInstance<BaseTableSource> {
            it is BaseTableSource
        }
        visitor.add(nonSubqueryTableSourceFilter)

        val valuedComponentFilter = VisitorFilterIsInstance<ValuedComponent> {
            it is ValuedComponent
        }
        visitor.add(valuedComponentFilter)

        val parameterVisitor = VisitorFilterIsInstance<ParameterComponent> {
            it is ParameterComponent
        }
        visitor.add(parameterVisitor)

        val sd = VisitorFilterIsInstance<QueryDefinition> {
            it is QueryDefinition
        }
        visitor.add(sd)

        // The traversal must finish before any filter's result is read below, because the filters
        // accumulate matches during the walk.
        this.visit(visitor)

        val result = HashSet<String>()
        nonSubqueryTableSourceFilter.result().forEach { result.add(it.tableName) }
        usedTableNames = ArrayList(result)
        valuedComponents = ArrayList(valuedComponentFilter.result())
        allParametersCodes = parameterVisitor.result().mapTo(HashSet()) { it.parameter.code }
        subqueries = sd.result()
        // Reads valuedComponents, so it must stay after that assignment.
        stringConstants = ArrayList(
            valuedComponents.filterIsInstance<ConstantComponent>()
                .map { it.value }
                .filterIsInstance<String>()
        )
    }

    /**
     * Visits the clauses in the order cte, select, from, joins, where, limit, offset, skipping
     * null ones; only the clauses listed here feed the derived fields.
     */
    override fun visit(visitor: Visitor) {
        cte?.let { VisitorKt.visit(it, visitor) }
        VisitorKt.visit(select, visitor)
        from?.visit(visitor)
        joins?.let { VisitorKt.visit(it, visitor) }
        where?.visit(visitor)
        limit?.visit(visitor)
        offset?.visit(visitor)
    }

    /**
     * Builds a fresh instance instead of mutating this one, so the init walk recomputes every
     * derived field for the changed clauses.
     */
    fun copy(
        cte: List<Visitable>? = this.cte,
        select: List<Visitable> = this.select,
        from: FromSource? = this.from,
        joins: List<Visitable>? = this.joins,
        where: Predicate? = this.where,
        groupBy: List<Visitable>? = this.groupBy,
        sorting: List<Visitable>? = this.sorting,
        limit: QueryDefinitionLimitParameterComponent? = this.limit,
        offset: QueryDefinitionOffsetParameterComponent? = this.offset,
        distinct: Boolean = this.distinct,
        parameters: List<Parameter>? = this.parameters,
    ): QueryDefinition =
        QueryDefinition(cte, select, from, joins, where, groupBy, sorting, limit, offset, distinct, parameters)

    companion object {

        // @JvmField exposes this to Java as a plain static field; it is a query with no selected
        // entries, source, filter or paging.
        @JvmField
        val EMPTY_QUERY = QueryDefinition(
            cte = null,
            select = emptyList(),
            from = null,
            joins = null,
            where = null,
            groupBy = null,
            sorting = emptyList(),
            limit = null,
            offset = null,
            distinct = false,
            parameters = null
        )
    }
}
