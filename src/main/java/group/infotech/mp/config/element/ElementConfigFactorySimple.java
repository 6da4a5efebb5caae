/*
 * Builds elements for a factory type by handing the parsing context to a stored function.
 */
package group.infotech.mp.config.element;

import kotlin.jvm.functions.Function1;

/**
 * Фабрика элементов, делегирующая создание элемента переданной функции.
 */
public abstract class ElementConfigFactorySimple extends ElementConfigFactory {
  public final Function1 block;

  public ElementConfigFactorySimple(Object type, Function1 block) {
    super(type);

    this.block = block;
  }

  @Override
  public Element create(ElementParsingContext parsingContext) {
    // The function's result must be an Element, or the cast throws ClassCastException.
    return (Element) block.invoke(parsingContext);
  }
}
