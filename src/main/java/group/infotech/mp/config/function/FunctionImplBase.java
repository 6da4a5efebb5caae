package group.infotech.mp.config.function;

/**
 * Базовая реализация {@link FunctionImpl}, хранящая описание исполняемой функции.
 */
public abstract class FunctionImplBase implements FunctionImpl {
  public final Function function;

  public FunctionImplBase(FunctionImplContext functionContext) {
    this.function = functionContext.getFunction();
  }

  public final Function getFunction() {
    return function;
  }
}
