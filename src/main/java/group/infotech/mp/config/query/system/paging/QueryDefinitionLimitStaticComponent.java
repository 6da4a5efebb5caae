/*
 * A LIMIT clause with a fixed count. It reuses the parent's " LIMIT ?" SQL, but it reports limit
 * as its input value and, unlike the parent, passes itself to visitors.
 */
package group.infotech.mp.config.query.system.paging;

import group.infotech.mp.config.query.system.query.Visitor;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.valued.ValuedComponent;

import org.jetbrains.annotations.NotNull;

public class QueryDefinitionLimitStaticComponent extends QueryDefinitionLimitParameterComponent implements ValuedComponent {

    public final long limit;

    public QueryDefinitionLimitStaticComponent(long limit) {
        this.limit = limit;
    }

    @Override
    public void visit(@NotNull Visitor visitor) {
        visitor.invoke(this);
    }

    @Override
    public Object getQueryInputValue(@NotNull QueryComponentBuildingContext context) {
        // The long is autoboxed to Long; for example, new QueryDefinitionLimitStaticComponent(50)
        // supplies 50.
        return limit;
    }
}
