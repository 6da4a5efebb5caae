/*
 * Emits an SQLite expression for the current time in epoch milliseconds. The database evaluates it
 * when the query runs, not Java when the SQL is built. The component holds no state, so both
 * parsing paths return the same instance, which can be reused in every query.
 */
package group.infotech.mp.config.query.system.generation;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

import org.jetbrains.annotations.NotNull;

public final class CurrentTimeComponent extends QueryComponentVisitableSkip
        implements QueryComponent.Factory, QueryComponentFactory {

    public static final CurrentTimeComponent INSTANCE = new CurrentTimeComponent();
    public static final String TYPE = "CURRENT_TIME";

    @Override
    public @NotNull String getTYPE() {
        return TYPE;
    }

    @Override
    public void appendSql(@NotNull QueryComponentBuildingContext context) {
        // STRFTIME('%s','now') gives whole seconds, so the product always ends in 000; for
        // example, 12 seconds becomes 12000. The parentheses keep the expression a single operand
        // inside larger expressions.
        context.append("(STRFTIME('%s','now') * 1000)");
    }

    @Override
    public @NotNull QueryComponent create(@NotNull QueryComponentParsingContext context) {
        return this;
    }

    @Override
    public @NotNull QueryComponent create(@NotNull V2QueryComponentParsingContext context) {
        return this;
    }
}
