package group.infotech.mp.config.function;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class FunctionManagerKt {

  /**
   * Обеспечивает единый механизм получения экземпляра {@link LaunchableFunction} из {@link FunctionManager}.
   * Значение выдается по названию (ключу) поля.
   *
   * @see group.infotech.mp.config.function.FunctionManager#get
   */
  public static final ReadOnlyProperty provideDelegate(FunctionManager _this, Object ref, KProperty prop) {
    return (thisRef, property) -> _this.get(property.getName());
  }
}
