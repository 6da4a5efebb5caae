package group.infotech.mp.config.function

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Обеспечивает единый механизм получения экземпляра [LaunchableFunction] из [FunctionManager].
 * Значение выдается по названию (ключу) поля.
 *
 * @see group.infotech.mp.config.function.FunctionManager.get
 */
operator fun FunctionManager.provideDelegate(ref: Any?, prop: KProperty<*>): ReadOnlyProperty<Any?, LaunchableFunction> {
  return ReadOnlyProperty { _, property -> get(property.name) }
}
