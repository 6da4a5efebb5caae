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

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;

public abstract class FactoriesKt {

    /**
     * Version 1 list of {@link QueryComponent.Factory} implementations for the default components.
     */
    @org.jetbrains.annotations.NotNull()
    public static final List getV1() {
        return CollectionsKt__CollectionsKt.listOf(new QueryComponent.Factory[]{
                BetweenPredicate.Companion,
                EqualPredicate.Companion_3,
                GreaterOrEqualPredicate.Companion_3,
                GreaterPredicate.Companion_3,
                LessOrEqualPredicate.Companion_3,
                LessPredicate.Companion_3,
                NotEqualPredicate.Companion_3,
                TruePredicate.INSTANCE,
                FalsePredicate.INSTANCE,
                NotPredicate.Companion_3,
                AndPredicate.Companion_3,
                OrPredicate.Companion_3,
                CaseExpression.Companion_2,
                IfComponent.Companion,
                NotNullPredicate.Companion_4,
                NullPredicate.Companion_3,
                CoalesceExpression.Companion_3,
                GeorangeContainsPredicate.Factory,
                InPredicate.Companion_3,
                SourceAttributeComponent.Factory,
                StarSelectEntry.Companion,
                CountRowsComponent.Companion,
                JsonExtractComponent.Companion,
                JsonExtractComponentDynamic.Companion_3,
                JsonComponent.Companion_3,
                JsonValidComponent.Companion_3,
                JsonObjectComponent.Companion,
                JsonArrayComponent.Companion_3,
                JsonArrayLengthComponent.Companion_3,
                JsonEachSource.Companion,
                JsonGroupArraySelectEntry.Companion,
                JsonGroupObjectSelectEntry.Companion,
                JsonArrayValuesSource.Companion,
                JsonPatchComponent.Companion,
                JsonSetComponent.Companion_2,
                JsonReplaceComponent.Companion_2,
                JsonInsertComponent.Companion_2,
                PlusComponent.Companion_3,
                MinusComponent.Companion_3,
                DivideComponent.Companion_3,
                MultiplyComponent.Companion_3,
                AbsComponent.Companion_3,
                MinComponent.Companion,
                MaxComponent.Companion,
                RoundComponent.Companion,
                SumComponent.Companion,
                CountComponent.Companion,
                RemainderComponent.Companion_3,
                TableSource.Companion,
                TableSystemSource.Companion,
                UnionFromSource.Companion_2,
                UnionAllFromSource.Companion_2,
                IntersectFromSource.Companion_2,
                SubstractFromSource.Companion_2,
                SubqueryRawSource.Companion,
                CteSource.Companion,
                ConstantComponent.Companion,
                ParameterComponent.Companion,
                CastComponent.Companion,
                CurrentTimeComponent.INSTANCE,
                UUIDComponent.INSTANCE,
                NullComponent.INSTANCE,
                NullifComponent.Companion,
                ContainsTextPredicate.Companion_3,
                EmptyTextPredicate.Companion_3,
                NotEmptyTextPredicate.Companion_4,
                GlobPredicate.Companion,
                LikePredicate.Companion_3,
                WindowFunction.Companion,
                WindowFunctionLag.Companion_3,
                WindowFunctionLead.Companion_3,
                WindowFunctionRowNumber.INSTANCE,
                Aggregate.Companion,
                TimestampFormatComponent.Companion,
                TypeOfComponent.Companion_3,
                PrintfComponent.Companion,
                ConcatComponent.Companion_3,
                ConcatWsComponent.Companion_3,
                StringAggComponent.Companion_3,
                ReplaceComponent.Companion,
                StringLiteralComponent.Companion,
                LengthComponent.Companion_3,
                TrimComponent.Companion_3,
                LeftTrimComponent.Companion_3,
                RightTrimComponent.Companion_3,
                SubstringComponent.Companion,
                NullComponent.INSTANCE});
    }

    /**
     * Version 2 factories.
     */
    @org.jetbrains.annotations.NotNull()
    public static final List getV2() {
        return CollectionsKt__CollectionsKt.listOf(new QueryComponent.Factory[]{ConstantComponent.V2.INSTANCE,
                NotEqualPredicate.V2.INSTANCE, LessPredicate.V2.INSTANCE, LessOrEqualPredicate.V2.INSTANCE,
                GreaterPredicate.V2.INSTANCE, GreaterOrEqualPredicate.V2.INSTANCE, EqualPredicate.V2.INSTANCE,
                NullPredicate.V2.INSTANCE, NotNullPredicate.V2.INSTANCE, BitGetComponent.Companion,
                BitSetComponent.Companion});
    }

    @org.jetbrains.annotations.NotNull()
    public static final List getStatelessFactories() {
        return CollectionsKt___CollectionsKt.plus(getV1(), getV2());
    }
}
