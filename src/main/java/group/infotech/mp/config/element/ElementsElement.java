/*
 * Represents an element that holds a list of child elements while taking its click function, code
 * and visibility conditions from a base element. The nested factory builds it from a parsing
 * context.
 */
package group.infotech.mp.config.element;

import group.infotech.mp.config.function.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Элемент на основе набора других любых элементов.
 */
public final class ElementsElement implements Element, ElementCollection {
  public final Element base;

  public final List elements;

  public ElementsElement(Element base, List elements) {
    // Every non-list property is read from base, so base must not be null or those getters throw.
    this.base = base;
    this.elements = elements;
  }

  @Override
  public List getElements() {
    return elements;
  }

  @Override
  public Function getClickFunction() {
    return base.getClickFunction();
  }

  @Override
  public String getClickFunctionCode() {
    return base.getClickFunctionCode();
  }

  @Override
  public String getCode() {
    return base.getCode();
  }

  @Override
  public String getVisibleIf() {
    return base.getVisibleIf();
  }

  @Override
  public String getVisibleUnless() {
    return base.getVisibleUnless();
  }

  /**
   * Производит парсинг {@link ElementsElement} на основе {@link ElementParsingContext}.
   */
  public static final class Factory extends ElementConfigFactory {

    @Inject
    public Factory() {
      super("elements");
    }

    @Override
    public Element create(ElementParsingContext parsingContext) {
      // Registered under the type "elements"; the children are read from the "elements" key of the
      // parsing context.
      return new ElementsElement(parsingContext.getBase(), parsingContext.extractElementsOrEmpty("elements"));
    }
  }
}
