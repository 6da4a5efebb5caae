/*
 * Exposes the factory that builds a ScreenContainerComponent for one screen.
 */
package group.infotech.mp.screen.container;

public interface ScreenContainerActivity {
    ScreenContainerComponent.Factory screenContainerFactory();
}
