/*
 * Turns a parsed Function into its executable FunctionImpl by asking a primary and an optional
 * fallback component factory for a provider keyed by the function's runtime class. Each call
 * builds new components bound to a fresh FunctionImplContext wrapping the function, plus the
 * executor and context changer passed in. It then takes one implementation from the chosen
 * provider.
 */
package group.infotech.mp.config.function.creation;

import group.infotech.mp.config.function.Function;
import group.infotech.mp.config.function.FunctionImpl;
import group.infotech.mp.config.function.FunctionImplContext;
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger;
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor;

import javax.inject.Provider;

/**
 * Механизм создания {@link FunctionImpl} при помощи {@link FunctionCreationComponent.Factory}.
 */
public final class FunctionImplCreator {
  public final FunctionCreationComponent.Factory primaryFactory;

  /**
   * May be null, in which case only the primary factory is searched.
   */
  public final FunctionCreationComponent.Factory fallbackFactory;

  public FunctionImplCreator(FunctionCreationComponent.Factory primaryFactory, FunctionCreationComponent.Factory fallbackFactory) {
    this.primaryFactory  = primaryFactory;
    this.fallbackFactory = fallbackFactory;
  }

  /**
   * Создает {@link FunctionImpl} для указанной {@link Function}: поставщик ищется по классу функции
   * сначала в основной фабрике, затем в запасной; если он не найден, выбрасывается исключение.
   */
  public final FunctionImpl createFunctionImpl(Function function, FunctionExecutionFunctionExecutor functionExecutor, FunctionExecutionContextChanger functionContextChanger) {
    FunctionCreationComponent.Factory primaryFactory          = this.primaryFactory;
    // Lookup uses the exact runtime class, so a subclass of a registered function class finds no
    // provider.
    Class                             functionDeclaredClass   = function.getClass();
    // The same context is given to both factories, so either implementation is bound to this
    // function.
    FunctionImplContext               functionContext         = new FunctionImplContext(function);
    FunctionCreationComponent         primaryFactoryResult    = primaryFactory.create(functionContextChanger, functionExecutor, functionContext);
    Provider                          functionProviderDyn     = (Provider) primaryFactoryResult.functionProviders().get(functionDeclaredClass);
    Provider                          functionProvider        = functionProviderDyn != null ? functionProviderDyn : null;
    Provider                          functionProviderFinal = functionProvider;
    if (functionProvider == null) {
      FunctionCreationComponent.Factory fallbackFactory = this.fallbackFactory;
      if (fallbackFactory != null) {
        // The fallback component is only built when the primary map has no entry for the class.
        FunctionCreationComponent fallbackFactoryResult = fallbackFactory.create(functionContextChanger, functionExecutor, functionContext);
        Provider                  functionProviderDynX  = (Provider) fallbackFactoryResult.functionProviders().get(functionDeclaredClass);
        functionProviderFinal = functionProviderDynX != null ? functionProviderDynX : null;
      }
    }
    // A provider that returns null is treated like a missing one.
    FunctionImpl functionProviderResult     = functionProviderFinal != null ? (FunctionImpl) functionProviderFinal.get() : null;
    FunctionImpl functionProviderResultSafe = functionProviderResult != null ? functionProviderResult : null;
    // Failure is reported as IllegalStateException with the class name, whether the provider was
    // missing or yielded null.
    if (functionProviderResultSafe == null) throw new IllegalStateException(("Реализация для " + functionDeclaredClass + " не найдена").toString());
    return functionProviderResultSafe;
  }
}
