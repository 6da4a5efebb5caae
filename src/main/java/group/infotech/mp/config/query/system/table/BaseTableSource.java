/*
 * Base for FROM sources that are one named table. The name is fixed at construction and written
 * into the SQL through the context's escaping helper, while visiting is inherited from
 * QueryComponentVisitableInvoke.
 */
package group.infotech.mp.config.query.system.table;

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextKt;
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableInvoke;
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource;

public abstract class BaseTableSource extends QueryComponentVisitableInvoke implements FromSource {

    public final String tableName;

    public BaseTableSource(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    @Override
    public void appendSql(QueryComponentBuildingContext ctx) {
        QueryComponentBuildingContextKt.appendEscaped(ctx, tableName);
    }
}
