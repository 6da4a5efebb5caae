/*
 * Builds the lists of QueryComponent.Factory objects for the query system's components. getV1
 * lists a broad set: comparison, boolean, null-check and text predicates, JSON, math and text
 * functions, table, subquery and set-operation sources, window functions and aggregates. getV2
 * lists V2 variants of the constant, comparison and null-check factories, plus bit get and set
 * factories. getStatelessFactories joins the two lists. Every entry is a shared object reference,
 * so callers share the factory objects, while each call builds a new list. Nothing is cached, and
 * the getters can be called in any order.
 */
package group.infotech.mp.config.query.system;

import group.infotech.mp.config.query.system.aggregate.Aggregate;
import group.infotech.mp.config.query.system.attribute.SourceAttributeComponent;
import group.infotech.mp.config.query.system.attribute.StarSelectEntry;
import group.infotech.mp.config.query.system.bit.BitGetComponent;
import group.infotech.mp.config.query.system.bit.BitSetComponent;
import group.infotech.mp.config.query.system.bool.AndPredicate;
import group.infotech.mp.config.query.system.bool.CaseExpression;
import group.infotech.mp.config.query.system.bool.FalsePredicate;
import group.infotech.mp.config.query.system.bool.IfComponent;
import group.infotech.mp.config.query.system.bool.NotPredicate;
import group.infotech.mp.config.query.system.bool.OrPredicate;
import group.infotech.mp.config.query.system.bool.TruePredicate;
import group.infotech.mp.config.query.system.collection.InPredicate;
import group.infotech.mp.config.query.system.constant.ConstantComponent;
import group.infotech.mp.config.query.system.equality.BetweenPredicate;
import group.infotech.mp.config.query.system.equality.EqualPredicate;
import group.infotech.mp.config.query.system.equality.GreaterOrEqualPredicate;
import group.infotech.mp.config.query.system.equality.GreaterPredicate;
import group.infotech.mp.config.query.system.equality.LessOrEqualPredicate;
import group.infotech.mp.config.query.system.equality.LessPredicate;
import group.infotech.mp.config.query.system.equality.NotEqualPredicate;
import group.infotech.mp.config.query.system.generation.CurrentTimeComponent;
import group.infotech.mp.config.query.system.generation.NullComponent;
import group.infotech.mp.config.query.system.generation.UUIDComponent;
import group.infotech.mp.config.query.system.geo.GeorangeContainsPredicate;
import group.infotech.mp.config.query.system.intersection.IntersectFromSource;
import group.infotech.mp.config.query.system.intersection.SubstractFromSource;
import group.infotech.mp.config.query.system.intersection.UnionAllFromSource;
import group.infotech.mp.config.query.system.intersection.UnionFromSource;
import group.infotech.mp.config.query.system.json.JsonArrayComponent;
import group.infotech.mp.config.query.system.json.JsonArrayLengthComponent;
import group.infotech.mp.config.query.system.json.JsonArrayValuesSource;
import group.infotech.mp.config.query.system.json.JsonComponent;
import group.infotech.mp.config.query.system.json.JsonEachSource;
import group.infotech.mp.config.query.system.json.JsonExtractComponent;
import group.infotech.mp.config.query.system.json.JsonExtractComponentDynamic;
import group.infotech.mp.config.query.system.json.JsonGroupArraySelectEntry;
import group.infotech.mp.config.query.system.json.JsonGroupObjectSelectEntry;
import group.infotech.mp.config.query.system.json.JsonObjectComponent;
import group.infotech.mp.config.query.system.json.JsonValidComponent;
import group.infotech.mp.config.query.system.json.edit.JsonInsertComponent;
import group.infotech.mp.config.query.system.json.edit.JsonPatchComponent;
import group.infotech.mp.config.query.system.json.edit.JsonReplaceComponent;
import group.infotech.mp.config.query.system.json.edit.JsonSetComponent;
import group.infotech.mp.config.query.system.math.AbsComponent;
import group.infotech.mp.config.query.system.math.CountComponent;
import group.infotech.mp.config.query.system.math.DivideComponent;
import group.infotech.mp.config.query.system.math.MaxComponent;
import group.infotech.mp.config.query.system.math.MinComponent;
import group.infotech.mp.config.query.system.math.MinusComponent;
import group.infotech.mp.config.query.system.math.MultiplyComponent;
import group.infotech.mp.config.query.system.math.PlusComponent;
import group.infotech.mp.config.query.system.math.RemainderComponent;
import group.infotech.mp.config.query.system.math.RoundComponent;
import group.infotech.mp.config.query.system.math.SumComponent;
import group.infotech.mp.config.query.system.nullability.CoalesceExpression;
import group.infotech.mp.config.query.system.nullability.NotNullPredicate;
import group.infotech.mp.config.query.system.nullability.NullPredicate;
import group.infotech.mp.config.query.system.nullability.NullifComponent;
import group.infotech.mp.config.query.system.paging.CountRowsComponent;
import group.infotech.mp.config.query.system.query.SubqueryRawSource;
import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.cte.CteSource;
import group.infotech.mp.config.query.system.query.parameter.ParameterComponent;
import group.infotech.mp.config.query.system.table.TableSource;
import group.infotech.mp.config.query.system.table.TableSystemSource;
import group.infotech.mp.config.query.system.text.CastComponent;
import group.infotech.mp.config.query.system.text.ConcatComponent;
import group.infotech.mp.config.query.system.text.ConcatWsComponent;
import group.infotech.mp.config.query.system.text.LengthComponent;
import group.infotech.mp.config.query.system.text.LikePredicate;
import group.infotech.mp.config.query.system.text.PrintfComponent;
import group.infotech.mp.config.query.system.text.ReplaceComponent;
import group.infotech.mp.config.query.system.text.StringAggComponent;
import group.infotech.mp.config.query.system.text.StringLiteralComponent;
import group.infotech.mp.config.query.system.text.SubstringComponent;
import group.infotech.mp.config.query.system.text.predicate.ContainsTextPredicate;
import group.infotech.mp.config.query.system.text.predicate.EmptyTextPredicate;
import group.infotech.mp.config.query.system.text.predicate.GlobPredicate;
import group.infotech.mp.config.query.system.text.predicate.NotEmptyTextPredicate;
import group.infotech.mp.config.query.system.text.trim.LeftTrimComponent;
import group.infotech.mp.config.query.system.text.trim.RightTrimComponent;
import group.infotech.mp.config.query.system.text.trim.TrimComponent;
import group.infotech.mp.config.query.system.time.TimestampFormatComponent;
import group.infotech.mp.config.query.system.type.TypeOfComponent;
import group.infotech.mp.config.query.system.windowfunction.WindowFunction;
import group.infotech.mp.config.query.system.windowfunction.impl.WindowFunctionLag;
import group.infotech.mp.config.query.system.windowfunction.impl.WindowFunctionLead;
import group.infotech.mp.config.query.system.windowfunction.impl.WindowFunctionRowNumber;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract and made only of static members, so it holds no state and is used only through its
 * static getters.
 */
public abstract class FactoriesKt {

    /**
     * Version 1 list of {@link QueryComponent.Factory} implementations for the default components.
     */
    @org.jetbrains.annotations.NotNull()
    public static final List<QueryComponent.Factory> getV1() {
        // listOf over this array gives a read-only list in array order. Entries read as INSTANCE
        // are singleton objects that act as the factory themselves. The others are companion
        // objects, or nested Factory objects of their component class. A component whose factory
        // is not in this array or in getV2 is absent from every list this class returns, so a new
        // component must be added here or there.
        return CollectionsKt.listOf(new QueryComponent.Factory[]{
                BetweenPredicate.Companion,
                EqualPredicate.Companion,
                GreaterOrEqualPredicate.Companion,
                GreaterPredicate.Companion,
                LessOrEqualPredicate.Companion,
                LessPredicate.Companion,
                NotEqualPredicate.Companion,
                TruePredicate.INSTANCE,
                FalsePredicate.INSTANCE,
                NotPredicate.Companion,
                AndPredicate.Companion,
                OrPredicate.Companion,
                CaseExpression.Companion,
                IfComponent.Companion,
                NotNullPredicate.Companion,
                NullPredicate.Companion,
                CoalesceExpression.Companion,
                GeorangeContainsPredicate.Factory,
                InPredicate.Companion,
                SourceAttributeComponent.Factory,
                StarSelectEntry.Companion,
                CountRowsComponent.Companion,
                JsonExtractComponent.Companion,
                JsonExtractComponentDynamic.Companion,
                JsonComponent.Companion,
                JsonValidComponent.Companion,
                JsonObjectComponent.Companion,
                JsonArrayComponent.Companion,
                JsonArrayLengthComponent.Companion,
                JsonEachSource.Companion,
                JsonGroupArraySelectEntry.Companion,
                JsonGroupObjectSelectEntry.Companion,
                JsonArrayValuesSource.Companion,
                JsonPatchComponent.Companion,
                JsonSetComponent.Companion,
                JsonReplaceComponent.Companion,
                JsonInsertComponent.Companion,
                PlusComponent.Companion,
                MinusComponent.Companion,
                DivideComponent.Companion,
                MultiplyComponent.Companion,
                AbsComponent.Companion,
                MinComponent.Companion,
                MaxComponent.Companion,
                RoundComponent.Companion,
                SumComponent.Companion,
                CountComponent.Companion,
                RemainderComponent.Companion,
                TableSource.Companion,
                TableSystemSource.Companion,
                UnionFromSource.Companion,
                UnionAllFromSource.Companion,
                IntersectFromSource.Companion,
                SubstractFromSource.Companion,
                SubqueryRawSource.Companion,
                CteSource.Companion,
                ConstantComponent.Companion,
                ParameterComponent.Companion,
                CastComponent.Companion,
                CurrentTimeComponent.INSTANCE,
                UUIDComponent.INSTANCE,
                NullComponent.INSTANCE,
                NullifComponent.Companion,
                ContainsTextPredicate.Companion,
                EmptyTextPredicate.Companion,
                NotEmptyTextPredicate.Companion,
                GlobPredicate.Companion,
                LikePredicate.Companion,
                WindowFunction.Companion,
                WindowFunctionLag.Companion,
                WindowFunctionLead.Companion,
                WindowFunctionRowNumber.INSTANCE,
                Aggregate.Companion,
                TimestampFormatComponent.Companion,
                TypeOfComponent.Companion,
                PrintfComponent.Companion,
                ConcatComponent.Companion,
                ConcatWsComponent.Companion,
                StringAggComponent.Companion,
                ReplaceComponent.Companion,
                StringLiteralComponent.Companion,
                LengthComponent.Companion,
                TrimComponent.Companion,
                LeftTrimComponent.Companion,
                RightTrimComponent.Companion,
                SubstringComponent.Companion,
                NullComponent.INSTANCE});
    }

    /**
     * Version 2 factories.
     */
    @org.jetbrains.annotations.NotNull()
    public static final List<QueryComponent.Factory> getV2() {
        // The constant, comparison and null-check classes here appear as their V2 objects, while
        // getV1 lists the companions of the same classes. The combined list therefore holds both
        // factories for each such class. BitGetComponent and BitSetComponent are listed only here.
        return CollectionsKt.listOf(new QueryComponent.Factory[]{ConstantComponent.V2.INSTANCE,
                NotEqualPredicate.V2.INSTANCE, LessPredicate.V2.INSTANCE, LessOrEqualPredicate.V2.INSTANCE,
                GreaterPredicate.V2.INSTANCE, GreaterOrEqualPredicate.V2.INSTANCE, EqualPredicate.V2.INSTANCE,
                NullPredicate.V2.INSTANCE, NotNullPredicate.V2.INSTANCE, BitGetComponent.Companion,
                BitSetComponent.Companion});
    }

    /**
     * Adds nothing beyond joining the two lists; it is a separate accessor for code that wants
     * both versions at once.
     */
    @org.jetbrains.annotations.NotNull()
    public static final List<QueryComponent.Factory> getStatelessFactories() {
        // plus returns a new list with all V1 entries first, then all V2 entries, and rebuilds
        // both source lists on each call. For example, EqualPredicate.Companion from V1 comes
        // before EqualPredicate.V2.INSTANCE from V2 in the result.
        return CollectionsKt.plus(getV1(), getV2());
    }
}
