/*
 * Appends a LIMIT clause whose count is a ? placeholder supplied elsewhere; visit is empty, so
 * visitors never see this component.
 */
package group.infotech.mp.config.query.system.paging;

import group.infotech.mp.config.query.system.query.Visitor;
import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;

import org.jetbrains.annotations.NotNull;

public class QueryDefinitionLimitParameterComponent implements QueryComponent {

    @Override
    public void appendSql(@NotNull QueryComponentBuildingContext context) {
        // The leading space separates the clause from the preceding SQL.
        context.append(" LIMIT ");
        context.append('?');
    }

    @Override
    public void visit(@NotNull Visitor visitor) {
    }

}
