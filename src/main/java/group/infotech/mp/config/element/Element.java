package group.infotech.mp.config.element;

import group.infotech.mp.config.function.Function;

/**
 * Базовый для любых элементов конфигурации экрана.
 */
public interface Element {

  public final static Companion COMPANION = Companion.$$INSTANCE;

  /**
   * Строковый код элемента
   */
  public String getCode();

  /**
   * Видимость элемента на основе условия
   */
  public String getVisibleIf();

  /**
   * Невидимость элемента на основе условия
   */
  public String getVisibleUnless();

  /**
   * Функция, которая выполняется при нажатии на элемент
   */
  public Function getClickFunction();

  /**
   * Код функции, которая выполняется при нажатии на элемент
   */
  public String getClickFunctionCode();

  /**
   * Пустой элемент-заглушка с пустыми базовыми свойствами
   */
  public static final class Noop implements Element {
    /**
     * Единственный экземпляр заглушки
     */
    public final static Noop INSTANCE = new Noop();

    public final BaseProperties delegate = Element.COMPANION.getEMPTY_PROPERTIES();

    @Override
    public Function getClickFunction() {
      return delegate.getClickFunction();
    }

    @Override
    public String getClickFunctionCode() {
      return delegate.getClickFunctionCode();
    }

    @Override
    public String getCode() {
      return delegate.getCode();
    }

    @Override
    public String getVisibleIf() {
      return delegate.getVisibleIf();
    }

    @Override
    public String getVisibleUnless() {
      return delegate.getVisibleUnless();
    }
  }

  /**
   * Хранит базовые свойства {@link Element}
   *
   * @see Companion#extractBaseProperties(ElementParsingContext)
   */
  public final static class BaseProperties implements Element {
    public final String code;

    public final String visibleIf;

    public final String visibleUnless;

    public final Function clickFunction;

    public final String clickFunctionCode;

    public BaseProperties(String code, String visibleIf, String visibleUnless, Function clickFunction, String clickFunctionCode) {
      this.code = code;
      this.visibleIf = visibleIf;
      this.visibleUnless = visibleUnless;
      this.clickFunction = clickFunction;
      this.clickFunctionCode = clickFunctionCode;
    }

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getVisibleIf() {
      return visibleIf;
    }

    @Override
    public String getVisibleUnless() {
      return visibleUnless;
    }

    @Override
    public Function getClickFunction() {
      return clickFunction;
    }

    @Override
    public String getClickFunctionCode() {
      return clickFunctionCode;
    }
  }

  /**
   * Общие данные и разбор базовых свойств элементов
   */
  public static final class Companion {

    public final static Companion $$INSTANCE = new Companion();

    public static final BaseProperties EMPTY_PROPERTIES = new BaseProperties("", null, null, null, null);

    /**
     * Пустые базовые свойства
     *
     * @see Element.Noop#INSTANCE
     */
    public final BaseProperties getEMPTY_PROPERTIES() {
      return EMPTY_PROPERTIES;
    }

    /**
     * Подготавливает {@link BaseProperties} на основе указанного {@link ElementParsingContext}.
     * Если код не задан, используется тип элемента; код функции сохраняется, только если функция задана строкой.
     */
    public final Element extractBaseProperties(ElementParsingContext _this) {
      String   code              = _this.getStringOrNull("code");
      if (code == null) code = _this.getStringOrNull("type");
      if (code == null) code = "";
      Object   clickFunctionDyn         = _this.get((Object) "clickFunction");
      Function clickFunction            = clickFunctionDyn != null ? _this.parseFunction(clickFunctionDyn) : null;
      String   clickFunctionCode        = clickFunctionDyn instanceof String ? (String) clickFunctionDyn : null;

      return new BaseProperties(code, _this.getStringOrNull("visibleIf"), _this.getStringOrNull("visibleUnless"), clickFunction, clickFunctionCode);
    }
  }
}
