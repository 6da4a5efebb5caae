package group.infotech.mp.config.element;

/**
 * Базовая фабрика элементов.
 *
 * Фабрика {@link ElementConfigFactory} используется для парсинга элементов на основе {@link ElementParsingContext}.
 */
public abstract class ElementConfigFactory {
  public final String type;

  public ElementConfigFactory(Object type) {
    this.type = type.toString();
  }

  public final String getType() {
    return type;
  }

  /**
   * Парсит конфигурацию элемента, описанную в указанном контексте.
   *
   * @see group.infotech.mp.config.element.ElementsElement.Factory#create
   */
  public abstract Element create(ElementParsingContext parsingContext);
}
