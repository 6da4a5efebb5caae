/*
 * Reads and writes feature flags as booleans in a key-value store, using each feature's key.
 */
package group.infotech.mp.feature;

import group.infotech.android.kv.KeyValueStorage;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.TypesJVMKt;

public final class FeatureManagerImpl implements FeatureManager {
    public final KeyValueStorage kv;

    public FeatureManagerImpl(KeyValueStorage kv) {
        this.kv = kv;
    }

    @Override
    public boolean get(Feature name) {
        // Reads the entry as a nullable Boolean; a missing or null entry falls back to the
        // feature's default, so a flag that was never set follows that default.
        Boolean bool = (Boolean) this.kv.get(name.getKey(), TypesJVMKt.getJavaType(Reflection.nullableTypeOf(Boolean.class)));
        if (bool != null) {
            return bool.booleanValue();
        }
        return name.getDefaultValue();
    }

    @Override
    public void set(Feature name, boolean enabled) {
        // Writes under the same key that get reads, declaring a non-null boolean type.
        this.kv.set(name.getKey(), enabled, TypesJVMKt.getJavaType(Reflection.typeOf(boolean.class)));
    }
}
