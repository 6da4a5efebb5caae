package group.infotech.mp.context;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class MpContextDelegatesKt {

    public static final Object getValue(MpContext context, Object objectRef, KProperty<?> property) {
        return context.get(property.getName());
    }

    public static final ReadOnlyProperty getBoolean(final MpContext context) {
        return new ReadOnlyProperty() {
            public Object getValue(Object obj, KProperty property) {
                return MpContextExtensionsKt.getBoolean(context, property.getName());
            }
        };
    }
}
