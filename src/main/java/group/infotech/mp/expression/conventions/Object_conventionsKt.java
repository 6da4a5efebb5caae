package group.infotech.mp.expression.conventions;

import group.infotech.mp.context.MpContext;
import group.infotech.mp.context.MpContextWithKeys;
import group.infotech.mp.context.MpContextWithKeysKt;
import group.infotech.mp.expression.Expression;
import group.infotech.mp.json.JsonDeserializatoinUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt__IterablesKt;

public abstract class Object_conventionsKt {
    
    @org.jetbrains.annotations.Nullable
    public static final Map evaluateObject(@org.jetbrains.annotations.NotNull
    Expression expression, @org.jetbrains.annotations.NotNull
    MpContext context) {
        java.lang.Object value = expression.evaluate(context);
        if (value == null) {
            return null;
        }
        return toObject(value);
    }
    
    @org.jetbrains.annotations.Nullable
    public static final List evaluateObjectArray(@org.jetbrains.annotations.NotNull
    Expression expression, @org.jetbrains.annotations.NotNull
    MpContext context) {
        Iterable items = Array_conventionsKt.evaluateArray(expression, context);
        if (items == null) {
            return null;
        }
        ArrayList list = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(items, 10));
        for (java.lang.Object item : items) {
            list.add(toObject(item));
        }
        return list;
    }
    
    @org.jetbrains.annotations.Nullable
    public static final Map toObject(@org.jetbrains.annotations.Nullable
    java.lang.Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            return (Map) value;
        }
        if (value instanceof MpContextWithKeys) {
            return MpContextWithKeysKt.toMap((MpContextWithKeys) value);
        }
        if (!(value instanceof java.lang.String)) {
            throw new IllegalArgumentException("value must be an object: value=" + value);
        }
        // strings are treated as serialized JSON
        return toObject(JsonDeserializatoinUtilsKt.jsonStringToValue(value));
    }
}
