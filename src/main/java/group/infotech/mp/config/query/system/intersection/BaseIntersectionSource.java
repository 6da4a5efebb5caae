package group.infotech.mp.config.query.system.intersection;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextKt;
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableMultiple;
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.FromSourceFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseIntersectionSource extends QueryComponentVisitableMultiple implements FromSource {
    public final FromSource left;
    public final FromSource right;
    public final List operands;

    public abstract String getOperation();

    public BaseIntersectionSource(FromSource left, FromSource right) {
        this.left = left;
        this.right = right;
        this.operands = CollectionsKt.listOf(left, right);
    }

    @Override
    public void appendSql(@NotNull QueryComponentBuildingContext context) {
        this.appendSourceWithSelectPrefix(context, this.left);
        context.append('\n');
        context.append(this.getOperation());
        context.append('\n');
        this.appendSourceWithSelectPrefix(context, this.right);
    }

    // Plain sources are wrapped into a SELECT so they can take part in the set operation
    public final void appendSourceWithSelectPrefix(QueryComponentBuildingContext context, FromSource source) {
        if (source.isSubquery()) {
            QueryComponentBuildingContextKt.appendComponent(context, source);
        } else {
            context.append("SELECT * FROM(");
            QueryComponentBuildingContextKt.appendComponent(context, source);
            context.append(')');
        }

    }

    @NotNull
    @Override
    public List getOperands() {
        return this.operands;
    }

    @Override
    public boolean isSubquery() {
        return true;
    }

    public abstract static class Factory implements FromSource.Factory, FromSourceFactory {

        public final Function2 build;

        public Factory(@NotNull Function2 build) {
            this.build = build;
        }

        @Nullable
        @Override
        public QueryComponent create(@NotNull QueryComponentParsingContext context) {
            return FromSource.Factory.super.create(context);
        }

        @Nullable
        @Override
        public QueryComponent create(@NotNull V2QueryComponentParsingContext context) {
            return FromSourceFactory.super.create(context);
        }

        @Override
        public @NotNull FromSource createFromSource(@NotNull V2QueryComponentParsingContext context) {
            FromSource left;
            FromSource right;
            List sources = context.parseArray(context.getSource());
            left = (FromSource) sources.get(0);
            right = (FromSource) sources.get(1);
            return (FromSource) this.build.invoke(left, right);
        }

        @Override
        public @NotNull FromSource createFromSource(@NotNull QueryComponentParsingContext context) {
            FromSource left;
            FromSource right;
            left = context.extractSourceOrError("left");
            right = context.extractSourceOrError("right");
            return (FromSource) this.build.invoke(left, right);
        }
    }
}
