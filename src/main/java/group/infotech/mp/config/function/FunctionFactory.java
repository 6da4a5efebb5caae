package group.infotech.mp.config.function;

import kotlin.jvm.functions.Function1;

/**
 * Фабрика для парсинга функций.
 *
 * Фабрика {@link FunctionFactory} используется для парсинга функций на основе {@link FunctionParsingContext}.
 */
public abstract class FunctionFactory {
  public final String type;

  public final Function1<FunctionParsingContext, Function> block;

  public FunctionFactory(String type, Function1<FunctionParsingContext, Function> block) {
    this.type  = type;
    this.block = block;
  }

  /**
   * Тип функции, которая парсится текущей фабрикой.
   */
  public final String getType() {
    return type;
  }

  /**
   * Непосредственно парсит конфигурацию функции, описанную в указанном контексте.
   */
  public final Function create(FunctionParsingContext parsingContext) {
    return block.invoke(parsingContext);
  }
}
