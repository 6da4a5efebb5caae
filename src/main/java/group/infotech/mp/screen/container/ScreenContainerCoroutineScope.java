/*
 * UiCoroutineScope built from a parent CoroutineScope and Dependencies, both passed to the base
 * constructor. The nested Factory supplies only the parent.
 */
package group.infotech.mp.screen.container;

import group.infotech.mp.ui.UiCoroutineScope;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContainerCoroutineScope extends UiCoroutineScope {

    public interface Factory {
        ScreenContainerCoroutineScope create(CoroutineScope parent);
    }

    public ScreenContainerCoroutineScope(CoroutineScope parent, Dependencies dependencies) {
        super(dependencies, parent);
    }
}
