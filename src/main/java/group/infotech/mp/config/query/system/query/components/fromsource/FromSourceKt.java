/*
 * Writes a from-source as an operand, wrapping subqueries in parentheses so nested SELECT text
 * stays a single expression; other sources are written as they are.
 */
package group.infotech.mp.config.query.system.query.components.fromsource;

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextKt;

public abstract class FromSourceKt {
    public static final void appendOperandFromSource(QueryComponentBuildingContext context, FromSource fromSource) {
        // For a QueryDefinitionSource this branch always runs, which gives "(SELECT ...)".
        if (fromSource.isSubquery()) {
            context.append('(');
            QueryComponentBuildingContextKt.appendComponent(context, fromSource);
            context.append(')');
        } else {
            QueryComponentBuildingContextKt.appendComponent(context, fromSource);
        }
    }
}
