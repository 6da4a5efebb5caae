/*
 * Accessor interface whose one method supplies the UiErrorReporter.
 */
package group.infotech.mp.config.screen.list.paging;

import group.infotech.mp.ui.UiErrorReporter;

public interface _Component {

    UiErrorReporter getUiErrorReporter();
}
