/*
 * Lets a property be declared as var x: T? by storage.withKey(), choosing the Moshi Type from the
 * reified T.
 */
package group.infotech.android.kv

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.properties.ReadWriteProperty

@PublishedApi @Suppress("UNCHECKED_CAST")
internal fun <T> KeyValueStorage.withKey(key: String?, cls: Class<T>, type: () -> Type): ReadWriteProperty<Any?, T?> {
    return withKey<T?>(key) {
        // Primitives and String use the bare class, while Map, List and generic classes get the
        // full reflected type, e.g. List<String> instead of List.
        if (cls.isPrimitive || cls == String::class.java) {
            cls
        } else if (cls == Map::class.java || cls == List::class.java || cls.typeParameters.isNotEmpty()) {
            type()
        } else {
            cls
        }
    } as ReadWriteProperty<Any?, T?>
}

/**
 * The default null key means the property name becomes the key.
 */
inline fun <reified T> KeyValueStorage.withKey(key: String? = null): ReadWriteProperty<Any?, T?> =
    withKey(key, T::class.java) { typeOf<T>().javaType }
