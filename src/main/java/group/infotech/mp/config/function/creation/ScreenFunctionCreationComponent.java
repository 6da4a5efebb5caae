package group.infotech.mp.config.function.creation;

/**
 * Компонент создания функций уровня экрана.
 *
 * @see FunctionCreationComponent
 */
public interface ScreenFunctionCreationComponent extends FunctionCreationComponent {

  public interface Factory extends FunctionCreationComponent.Factory { }
}
