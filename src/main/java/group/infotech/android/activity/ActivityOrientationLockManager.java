/*
 * Declares a query for the lock state, plus methods to lock and unlock orientation.
 */
package group.infotech.android.activity;

public interface ActivityOrientationLockManager {
    boolean isLocked();

    void orientationLock();

    void orientationUnlock();
}
