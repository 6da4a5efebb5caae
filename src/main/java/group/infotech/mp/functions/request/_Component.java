/*
 * Component interface through which a SnackManager is obtained.
 */
package group.infotech.mp.functions.request;

import group.infotech.mp.snack.SnackManager;

public interface _Component {
    SnackManager getSnackManager();
}
