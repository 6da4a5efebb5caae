package group.infotech.mp.screen.router;

import group.infotech.mp.screen.container.ScreenContainer;

import org.jetbrains.annotations.NotNull;

public interface ScreenRouterNavigationInterceptor {
   void onNavigation(@NotNull ScreenContainer from, @NotNull ScreenContainer to);
}
