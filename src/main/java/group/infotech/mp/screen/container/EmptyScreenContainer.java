/*
 * Screen container whose view is a bare android View built on the context from getAct, with no
 * content.
 */
package group.infotech.mp.screen.container;

import android.view.View;

public final class EmptyScreenContainer extends ScreenContainer {
    public EmptyScreenContainer(ScreenContainer.Dependencies dependencies) {
        super(dependencies);
    }

    @Override
    public View buildView() {
        return new View(getAct());
    }
}
