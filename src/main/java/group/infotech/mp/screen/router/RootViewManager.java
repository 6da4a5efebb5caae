package group.infotech.mp.screen.router;

import android.view.ViewGroup;

public interface RootViewManager {
   ViewGroup getRootView();
}
