/*
 * Lets properties delegate to an MpContext, reading the value stored under the property's name;
 * the generic read is an unchecked cast.
 */
package group.infotech.mp.context

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
operator fun <T> MpContext.getValue(objectRef: Any?, property: KProperty<*>): T = get(property.name) as T

val MpContext.boolean: ReadOnlyProperty<Any?, Boolean>
    get() = ReadOnlyProperty { _, property -> getBoolean(property.name) }
