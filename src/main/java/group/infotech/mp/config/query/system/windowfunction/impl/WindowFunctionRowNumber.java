/*
 * Represents the ROW_NUMBER() window function as a query component with no arguments and no state.
 * Building writes the fixed text ROW_NUMBER() into the context. Each factory method, one per
 * parsing context kind, returns the object it is called on, so parsing through INSTANCE always
 * yields that shared object.
 */
package group.infotech.mp.config.query.system.windowfunction.impl;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

public final class WindowFunctionRowNumber
            extends QueryComponentVisitableSkip
        implements QueryComponent.Factory,
                   QueryComponentFactory
{
    public static final String TYPE = "row_number";

    @Override
    public String getTYPE() {
        return TYPE;
    }

    public static final WindowFunctionRowNumber INSTANCE = new WindowFunctionRowNumber();

    @Override
    public void appendSql(QueryComponentBuildingContext context) {
        context.append("ROW_NUMBER()");
    }

    @Override
    public QueryComponent create(QueryComponentParsingContext qcpc) {
        // Nothing is read from the parsing context, since the component carries no data.
        return this;
    }

    @Override
    public QueryComponent create(V2QueryComponentParsingContext qcpc) {
        return this;
    }

}
