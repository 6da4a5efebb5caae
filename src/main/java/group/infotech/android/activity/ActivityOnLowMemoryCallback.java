/*
 * A single-method listener with one no-argument onLowMemory call.
 */
package group.infotech.android.activity;

public interface ActivityOnLowMemoryCallback {
    void onLowMemory();
}
