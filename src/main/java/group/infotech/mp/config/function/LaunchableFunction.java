package group.infotech.mp.config.function;

import group.infotech.mp.context.MpContext;

import kotlin.coroutines.Continuation;

/**
 * Запускаемая функция, исполняемая в рамках переданного {@link MpContext}.
 *
 * @see FunctionManager#get
 */
public interface LaunchableFunction {

  /**
   * Запускает функцию.
   */
  public Object invoke(MpContext it, Continuation $completion);
}
