package group.infotech.mp.config.function;

/**
 * Поставщик {@link LaunchableFunction}-ов по ключу.
 */
public interface FunctionManager {

  /**
   * Возвращает {@link LaunchableFunction} по ключу.
   */
  public LaunchableFunction get(String key);
}
