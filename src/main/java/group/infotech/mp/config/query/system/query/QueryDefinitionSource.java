/*
 * Renders a nested query definition as SQL text and presents it as a from-source that is always a
 * subquery. appendSql writes clauses in a fixed order: WITH, SELECT, optional DISTINCT, the select
 * list, FROM, joins, WHERE, grouping, ordering, limit and offset. Each optional part is skipped
 * when it is null or empty. visit lets a visitor reach the wrapped definition and then everything
 * the definition visits itself.
 */
package group.infotech.mp.config.query.system.query;

import group.infotech.mp.config.query.system.paging.QueryDefinitionLimitParameterComponent;
import group.infotech.mp.config.query.system.paging.QueryDefinitionOffsetParameterComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextCollectionAppendKt;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextKt;
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource;

import java.util.Collection;

public final class QueryDefinitionSource implements FromSource {
    public final QueryDefinition definition;

    public QueryDefinitionSource(QueryDefinition definition) {
        this.definition = definition;
    }

    @Override
    public void visit(Visitor visitor) {
        // The visitor sees the definition before the definition's own traversal, giving a
        // pre-order walk; this source object itself is never passed to the visitor.
        visitor.invoke(definition);
        definition.visit(visitor);
    }

    @Override
    public void appendSql(QueryComponentBuildingContext context) {
        Collection cte = definition.getCte();
        if (cte != null && !cte.isEmpty()) {
            context.append("WITH");
            QueryComponentBuildingContextCollectionAppendKt.appendComponents(context, definition.getCte(), ',', '\n', '\n');
        }
        context.append("SELECT");

        if (definition.getDistinct()) {
            context.append("\nDISTINCT ");
        }

        QueryComponentBuildingContextCollectionAppendKt.appendComponents(context, definition.getSelect(), ",\n", '\n');

        if (definition.getFrom() != null) {
            // A newline is written before the FROM, WHERE, grouping and ordering keywords; limit
            // and offset get no separator here, so their own appendSql must supply any spacing.
            context.append('\n');
            context.append("FROM ");
            QueryComponentBuildingContextKt.appendComponent(context, definition.getFrom());
        }

        Collection joins = definition.getJoins();
        if (joins != null && !joins.isEmpty()) {
            QueryComponentBuildingContextCollectionAppendKt.appendComponents(context, definition.getJoins(), '\n', '\n');
        }

        if (definition.getWhere() != null) {
            context.append('\n');
            context.append("WHERE ");
            QueryComponentBuildingContextKt.appendComponent(context, definition.getWhere());
        }

        // Grouping and ordering share one sorting renderer and differ only in the keyword passed
        // to it.
        if (definition.getGroupBy() != null && !definition.getGroupBy().isEmpty()) {
            context.append('\n');
            SortingComponent.Companion.appendSorting(context, "GROUP", definition.getGroupBy());
        }

        if (definition.getSorting() != null && !definition.getSorting().isEmpty()) {
            context.append('\n');
            SortingComponent.Companion.appendSorting(context, "ORDER", definition.getSorting());
        }

        QueryDefinitionLimitParameterComponent limit = definition.getLimit();
        if (limit != null) {
            limit.appendSql(context);
        }

        QueryDefinitionOffsetParameterComponent offset = definition.getOffset();
        if (offset != null) {
            offset.appendSql(context);
        }
    }

    @Override
    public boolean isSubquery() {
        return true;
    }
}
