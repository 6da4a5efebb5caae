package group.infotech.mp.config.function;

/**
 * Контекст создания {@link FunctionImpl}, содержащий описание функции.
 */
public final class FunctionImplContext {
  public final Function function;

  public FunctionImplContext(Function function) {
    this.function = function;
  }

  public final Function getFunction() {
    return function;
  }
}
