package group.infotech.android.kv

import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty

@PublishedApi @Suppress("UNCHECKED_CAST")
internal fun <T> KeyValueStorage.withKey(key: String?, cls: Class<T>, type: () -> Type): ReadWriteProperty<Any?, T?> {
    return withKey(key) {
        if (cls.isPrimitive || cls == String::class.java) {
            cls
        } else if (cls == Map::class.java || cls == List::class.java || cls.typeParameters.isNotEmpty()) {
            type()
        } else {
            cls
        }
    } as ReadWriteProperty<Any?, T?>
}
