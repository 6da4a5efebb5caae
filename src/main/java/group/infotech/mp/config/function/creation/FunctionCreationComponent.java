/*
 * Declares the component that, given an execution context changer, a function executor and a
 * function context, exposes a map from function class to implementation provider.
 * FunctionImplCreator builds such components for each lookup.
 */
package group.infotech.mp.config.function.creation;

import group.infotech.mp.config.function.FunctionImplContext;
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger;
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor;

import java.util.Map;

/**
 * Компонент, предоставляющий поставщиков реализаций функций.
 *
 * @see FunctionImplCreator
 */
public interface FunctionCreationComponent {

  /**
   * Поставщики {@link group.infotech.mp.config.function.FunctionImpl} по классу функции.
   */
  public Map functionProviders();

  public interface Factory {
    public FunctionCreationComponent create(FunctionExecutionContextChanger functionContextChanger, FunctionExecutionFunctionExecutor functionExecutor, FunctionImplContext functionContext);
  }
}
