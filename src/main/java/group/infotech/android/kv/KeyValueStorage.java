/*
 * Typed key-value storage: get and set take a reflection Type, and withKey binds one key as a
 * Kotlin property delegate.
 */
package group.infotech.android.kv;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;

public interface KeyValueStorage {
    public Object get(String key, Type type);
    public void set(String key, Object value, Type type);
    public <T> ReadWriteProperty<Object, T> withKey(String key, Function0<? extends Type> setByDefault);
}
