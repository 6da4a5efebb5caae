/*
 * Single-method callback that receives the source and target ScreenContainer on navigation; the
 * source may be null, the target may not.
 */
package group.infotech.mp.screen.router;

import group.infotech.mp.screen.container.ScreenContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScreenRouterNavigationInterceptor {
   void onNavigation(@Nullable ScreenContainer from, @NotNull ScreenContainer to);
}
