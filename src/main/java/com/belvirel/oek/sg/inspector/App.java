/*
 * Wires the app's dependency graph as three nested levels: the application component, a UI
 * component and a screen component. The application takes its root factory from
 * DaggerApp_Component. The application component hands out the UI factory, and the UI component
 * hands out the screen factory. MainActivity finds each parent through getSystemService, so the
 * application component must be reachable from the activity's context before the UI factory is
 * requested, and the UI component must be reachable before the screen factory is.
 */
package com.belvirel.oek.sg.inspector;

import android.content.Context;

import group.infotech.android.activity.AndroidActivity;
import group.infotech.android.activity.AndroidActivityComponent;
import group.infotech.android.application.AndroidApplication;
import group.infotech.android.dagger.RootActivityComponent;
import group.infotech.android.dagger.RootComponent;
import group.infotech.android.pushservice.di.PushComponent;
import group.infotech.mp.config.notificationpush.di.NotificationComponent;
import group.infotech.mp.httpvisualizer._Component;
import group.infotech.mp.login.ui.UiLogoutStep;
import group.infotech.mp.map.BboxExpression;
import group.infotech.mp.screen.container.ScreenContainerActivity;
import group.infotech.mp.screen.container.ScreenContainerComponent;

public class App extends AndroidApplication {
    @Override // group.infotech.android.application.AndroidApplication
    public RootComponent.Factory factory() {
        return DaggerApp_Component.factory();
    }

    public interface Component extends PushComponent, NotificationComponent, _Component, AndroidApplication.Component, RootComponent {
        UiComponent.Factory uiComponent();

        public interface Factory extends RootComponent.Factory {
        }
    }

    public interface ScreenComponent extends group.infotech.mp.map._Component, group.infotech.mp.config.screen.list.paging._Component, ScreenContainerComponent {
        public interface Factory extends ScreenContainerComponent.Factory {
        }
    }

    public interface UiComponent extends com.belvirel.oek.sg.inspector.periodicity._Component, BboxExpression._Component, group.infotech.mp.functions.request._Component, group.infotech.mp.config.screen.filestorage._Component, UiLogoutStep.Component, group.infotech.mp.screen.router.drawer._Component, AndroidActivityComponent, RootActivityComponent {
        ScreenComponent.Factory screenComponent();

        public interface Factory extends RootActivityComponent.Factory {
        }
    }

    public static class MainActivity extends AndroidActivity implements ScreenContainerActivity {
        @Override // group.infotech.android.activity.AndroidActivity
        public RootActivityComponent.Factory factory(Context context) {
            // The cast throws ClassCastException if the lookup returns another type, and a null
            // result makes the next call throw NullPointerException.
            Object systemService = context.getSystemService(App.Component.class);
            return ((App.Component) systemService).uiComponent();
        }

        @Override // group.infotech.mp.screen.container.ScreenContainerActivity
        public ScreenContainerComponent.Factory screenContainerFactory() {
            // The lookup goes through the activity itself, so this activity's getSystemService
            // must return the UI component for UiComponent.
            Object systemService = getSystemService(UiComponent.class);
            return ((UiComponent) systemService).screenComponent();
        }
    }
}
