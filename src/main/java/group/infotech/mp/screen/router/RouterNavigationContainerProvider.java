package group.infotech.mp.screen.router;

import android.view.ViewGroup;

public interface RouterNavigationContainerProvider {
   ViewGroup rootContentContainer();

   ViewGroup getNavigationContainer();

   boolean getNestedScroll();
}
