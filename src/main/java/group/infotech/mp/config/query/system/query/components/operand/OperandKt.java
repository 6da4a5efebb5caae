/*
 * Appends any query component as an operand: from-sources go through the parenthesising path so
 * that a subquery inside an expression is bracketed, and all other components are written
 * directly.
 */
package group.infotech.mp.config.query.system.query.components.operand;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextKt;
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource;
import group.infotech.mp.config.query.system.query.components.fromsource.FromSourceKt;

public abstract class OperandKt {
    public static final void appendOperand(QueryComponentBuildingContext context, QueryComponent operand) {
        // A QueryDefinitionSource operand therefore becomes "(SELECT ...)", while a from-source
        // that is not a subquery ends in the same appendComponent call as the else branch.
        if (operand instanceof FromSource) {
            FromSourceKt.appendOperandFromSource(context, (FromSource) operand);
        } else {
            QueryComponentBuildingContextKt.appendComponent(context, operand);
        }
    }
}
