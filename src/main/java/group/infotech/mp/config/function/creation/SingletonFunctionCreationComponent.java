package group.infotech.mp.config.function.creation;

/**
 * Компонент создания функций уровня приложения.
 *
 * @see FunctionCreationComponent
 */
public interface SingletonFunctionCreationComponent extends FunctionCreationComponent {

  public interface Factory extends FunctionCreationComponent.Factory { }
}
