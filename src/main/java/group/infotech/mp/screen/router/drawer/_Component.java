/*
 * Component interface that exposes a non-null DrawerController through getDrawer().
 */
package group.infotech.mp.screen.router.drawer;

import org.jetbrains.annotations.NotNull;

public interface _Component {
   @NotNull
   DrawerController getDrawer();
}
