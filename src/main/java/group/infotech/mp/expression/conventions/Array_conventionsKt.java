package group.infotech.mp.expression.conventions;

import group.infotech.mp.context.MpContext;
import group.infotech.mp.expression.Expression;
import group.infotech.mp.json.JsonDeserializatoinUtilsKt;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

public abstract class Array_conventionsKt {
    
    @org.jetbrains.annotations.Nullable
    public static final List evaluateArray(@org.jetbrains.annotations.NotNull
    Expression expression, @org.jetbrains.annotations.NotNull
    MpContext context) {
        java.lang.Object value = expression.evaluate(context);
        if (value == null) {
            return null;
        }
        return toArray(value);
    }
    
    @org.jetbrains.annotations.Nullable
    public static final List toArray(@org.jetbrains.annotations.Nullable
    java.lang.Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof List) {
            return (List) value;
        }
        if (value instanceof Collection) {
            return CollectionsKt___CollectionsKt.toList((Iterable) value);
        }
        if (!(value instanceof java.lang.String)) {
            throw new IllegalArgumentException("value must be an array: value=" + value);
        }
        // strings are treated as serialized JSON
        return toArray(JsonDeserializatoinUtilsKt.jsonStringToValue(value));
    }
}
