/*
 * Interface through which an IconManager instance is obtained.
 */
package com.belvirel.oek.sg.inspector.periodicity;

import group.infotech.mp.config.icon.IconManager;

public interface _Component {
	IconManager getIconManager();
}
