/*
 * Supplies a fresh random UUID string as a query argument each time SQL is built, and acts as its
 * own factory under the type name UUID. appendSql asks getQueryInputValue for the value and passes
 * it, tagged with getTYPE(), to appendSqlArgument. Because of this, the UUID is generated at build
 * time rather than parse time, and one shared instance can serve every query.
 */
package group.infotech.mp.config.query.system.generation;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextKt;
import group.infotech.mp.config.query.system.query.components.valued.BaseValuedComponent;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UUIDComponent extends BaseValuedComponent
        implements QueryComponentFactory, QueryComponent.Factory {

    public static final UUIDComponent INSTANCE = new UUIDComponent();
    public static final String TYPE = "UUID";

    @Override
    public @NotNull String getTYPE() {
        return TYPE;
    }

    @Override
    public void appendSql(@NotNull QueryComponentBuildingContext context) {
        // The value comes from this call only; any separate getQueryInputValue call returns a
        // different UUID from the one written here.
        QueryComponentBuildingContextKt.appendSqlArgument(context, getTYPE(), this.getQueryInputValue(context));
    }

    @Override
    public @Nullable Object getQueryInputValue(@NotNull QueryComponentBuildingContext context) {
        return UUIDComponentKt.randomUuid();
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
