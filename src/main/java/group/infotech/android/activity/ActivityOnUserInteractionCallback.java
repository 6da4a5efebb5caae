/*
 * Declares a single callback, onUserInteraction, that takes no arguments.
 */
package group.infotech.android.activity;

public interface ActivityOnUserInteractionCallback {
    void onUserInteraction();
}
