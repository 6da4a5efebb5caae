/*
 * Dependency graph built for one screen from a Context, a CoroutineScope, a UiCoroutineScope, the
 * screen's state repository and the Screen itself. It provides the error container factory and a
 * default container provider. It also provides custom container providers in two maps, one keyed
 * by class and one keyed by string code.
 */
package group.infotech.mp.screen.container;

import android.content.Context;

import group.infotech.mp.screen.Screen;
import group.infotech.mp.screen.ScreenStateRepository;
import group.infotech.mp.ui.UiCoroutineScope;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public interface ScreenContainerComponent {

    public interface Factory {
        ScreenContainerComponent create(
            Context context,
            CoroutineScope scope,
            UiCoroutineScope uiCoroutineScope,
            ScreenStateRepository screenStateRepository,
            Screen screen
        );
    }

    ErrorScreenContainer.Factory errorScreenContainerProvider();

    Provider<ScreenContainer> defaultScreenContainerProvider();

    Map<Class<?>, Provider<? extends ScreenContainer>> getCustomScreenContainerProviders();

    Map<String, Provider<? extends ScreenContainer>> getCustomScreenContainerProvidersByCode();
}
