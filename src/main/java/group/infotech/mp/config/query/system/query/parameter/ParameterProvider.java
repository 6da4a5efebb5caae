package group.infotech.mp.config.query.system.query.parameter;

import group.infotech.mp.json.ExtensionsKt;

import java.util.List;
import java.util.Map;

public interface ParameterProvider {

    public Object getValue(String name);

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Object transformValue(Object value) {
            if(value instanceof List<?>) {
                return ExtensionsKt.toJson(ExtensionsKt.asJsonArray(value));
            } else if(value instanceof Map<?,?>) {
                return ExtensionsKt.toJson(ExtensionsKt.asJsonObject(value));
            } else {
                return value;
            }
        }

    }

}
