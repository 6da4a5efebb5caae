package group.infotech.mp.expression.conventions;

import group.infotech.mp.context.MpContext;
import group.infotech.mp.expression.Expression;
import group.infotech.mp.json.JsonDeserializatoinUtilsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.text.StringsKt___StringsKt;

public abstract class Spread_conventionsKt {
    
    // A key like "(a, b)" spreads the evaluated value: maps and contexts are read by name, lists by position.
    @org.jetbrains.annotations.Nullable
    public static final Map evaluateToObjectWithSpread(@org.jetbrains.annotations.NotNull
    Map expressions, @org.jetbrains.annotations.NotNull
    MpContext context) {
        HashMap result = new HashMap<>();
        StringBuilder builder = null;
        for (Map.Entry entry : (Set<Map.Entry>) expressions.entrySet()) {
            java.lang.String key = (java.lang.String) entry.getKey();
            java.lang.Object value = ((Expression) entry.getValue()).evaluate(context);
            if (StringsKt___StringsKt.first(key) == '(' && StringsKt___StringsKt.last(key) == ')') {
                if (builder == null) {
                    builder = new StringBuilder(16);
                }
                java.lang.Object spread = JsonDeserializatoinUtilsKt.jsonStringToValue(value);
                if (spread != null) {
                    if (spread instanceof Map) {
                        int length = key.length();
                        for (int i = 0; i < length; i++) {
                            char c = key.charAt(i);
                            if (c != ' ') {
                                if (c != ',') {
                                    if (c == '(') {
                                        continue;
                                    }
                                    if (c != ')') {
                                        builder.append(c);
                                        continue;
                                    }
                                }
                                java.lang.String name = builder.toString();
                                result.put(name, ((Map) spread).get(name));
                                builder.setLength(0);
                            }
                        }
                        continue;
                    }
                    if (spread instanceof MpContext) {
                        int length = key.length();
                        for (int i = 0; i < length; i++) {
                            char c = key.charAt(i);
                            if (c != ' ') {
                                if (c != ',') {
                                    if (c == '(') {
                                        continue;
                                    }
                                    if (c != ')') {
                                        builder.append(c);
                                        continue;
                                    }
                                }
                                java.lang.String name = builder.toString();
                                result.put(name, ((MpContext) spread).get(name));
                                builder.setLength(0);
                            }
                        }
                        continue;
                    }
                    if (!(spread instanceof List)) {
                        throw new IllegalArgumentException("spread for '" + spread + "' is not supported");
                    }
                    int length = key.length();
                    int index = 0;
                    for (int i = 0; i < length; i++) {
                        char c = key.charAt(i);
                        if (c != ' ') {
                            if (c != ',') {
                                if (c == '(') {
                                    continue;
                                }
                                if (c != ')') {
                                    builder.append(c);
                                    continue;
                                }
                            }
                            result.put(builder.toString(), CollectionsKt___CollectionsKt.getOrNull((List) spread, index));
                            builder.setLength(0);
                            index++;
                        }
                    }
                }
                continue;
            }
            result.put(key, value);
        }
        return result;
    }
}
