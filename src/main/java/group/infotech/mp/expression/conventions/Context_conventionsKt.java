package group.infotech.mp.expression.conventions;

import group.infotech.mp.context.MpContext;
import group.infotech.mp.context.MpContextWithKeys;

import java.util.Map;

public abstract class Context_conventionsKt {
    
    // "it" resolves to the item itself; map entries expose "key" and "value"; other keys fall back to the outer context
    public static final MpContext toArrayIterationItemContext(java.lang.Object item, MpContext context) {
        if (item instanceof MpContextWithKeys) {
            return key -> {
                if ("it".equals(key)) {
                    return item;
                }
                java.lang.Object value = ((MpContextWithKeys) item).get(key);
                return value == null ? context.get(key) : value;
            };
        }
        if (item instanceof Map) {
            return key -> {
                if ("it".equals(key)) {
                    return item;
                }
                java.lang.Object value = ((Map) item).get(key);
                return value == null ? context.get(key) : value;
            };
        }
        if (item instanceof Map.Entry) {
            return key -> {
                if ("key".equals(key)) {
                    return ((Map.Entry) item).getKey();
                }
                if ("value".equals(key)) {
                    return ((Map.Entry) item).getValue();
                }
                return context.get(key);
            };
        }
        return key -> {
            if ("it".equals(key)) {
                return item;
            }
            return context.get(key);
        };
    }
}
