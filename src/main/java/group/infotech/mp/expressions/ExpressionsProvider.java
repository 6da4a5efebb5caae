/*
 * Gathers every expression factory into one set. get() places shared static objects, either a
 * type's Factory field or, for the sort directions and the arithmetic and min/max operators, an
 * INSTANCE singleton, into a Kotlin setOf. MEICPSingleton hands that set on to its callers.
 */
package group.infotech.mp.expressions;

import group.infotech.mp.expression.ExpressionFactory;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ExpressionsProvider {

    public final Set get() {
        // Each call builds a new read-only set, but its elements are the same static objects every
        // time, so all callers share the factory instances. setOf keeps this array's order when
        // iterated, and sort appears twice, once per direction.
        return SetsKt.setOf(new ExpressionFactory[]{ArrayExpression.Factory, ArraySizeExpression.Factory, ArrayMapExpression.Factory, ArrayMapNotNullExpression.Factory, ArrayFlatMapExpression.Factory, ArrayFilterExpression.Factory, ArraySortExpression.ASC.INSTANCE, ArraySortExpression.DESC.INSTANCE, ArrayDistinctExpression.Factory, ArrayFindExpression.Factory, ArrayAddExpression.Factory, ArrayRemoveExpression.Factory, ArraySubstractExpression.Factory, ArrayConcatExpression.Factory, ArrayZipExpression.Factory, CurrentTimestampExpression.Factory, UuidExpression.Factory, CoalesceExpression.Factory, CaseExpression.Factory, NullifExpression.Factory, PlusExpression.INSTANCE, MinusExpression.INSTANCE, MultiplyExpression.INSTANCE, DivideExpression.INSTANCE, RemExpression.INSTANCE, MinExpression.INSTANCE, MaxExpression.INSTANCE, EntriesExpression.Factory, ObjectExpression.Factory, SetExpression.Factory, MergeExpression.Factory, AndExpression.Factory, OrExpression.Factory, InvertExpression.Factory, EqualExpression.Factory, NotEqualExpression.Factory, GreaterExpression.Factory, GreaterOrEqualExpression.Factory, LesserExpression.Factory, LesserOrEqualExpression.Factory, InExpression.Factory, LengthExpression.Factory, ContainsExpression.Factory, TrimNullExpression.Factory, JoinExpression.Factory, RegexMatchExpression.Factory, TypeOfExpression.Factory, CastExpression.Factory, ValExpression.Factory});
    }
}
