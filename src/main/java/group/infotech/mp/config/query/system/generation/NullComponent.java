/*
 * Writes the SQL literal NULL straight into the query text, with no bound argument, and serves as
 * its own factory under the type name NULL_VALUE. The component carries no state, so both create
 * methods return a shared object.
 */
package group.infotech.mp.config.query.system.generation;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

import org.jetbrains.annotations.NotNull;

public final class NullComponent extends QueryComponentVisitableSkip
        implements QueryComponentFactory, QueryComponent.Factory {
    public static final NullComponent INSTANCE = new NullComponent();
    public static final String TYPE = "NULL_VALUE";

    @Override
    public @NotNull String getTYPE() {
        return TYPE;
    }

    @Override
    public @NotNull QueryComponent create(@NotNull QueryComponentParsingContext context) {
        // Returns the static instance rather than this; when called on INSTANCE the two are the
        // same object, which matches the V2 overload.
        return INSTANCE;
    }

    @Override
    public void appendSql(@NotNull QueryComponentBuildingContext context) {
        context.append("NULL");
    }

    @Override
    public @NotNull QueryComponent create(@NotNull V2QueryComponentParsingContext context) {
        return this;
    }
}
