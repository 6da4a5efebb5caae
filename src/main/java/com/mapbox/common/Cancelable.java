/*
 * Wraps a native handle for a cancellable operation. Construction stores the handle and, when it
 * is nonzero, registers a cleaner with CleanerService that later frees the native peer through
 * cleanNativePeer.
 */
package com.mapbox.common;

import com.mapbox.bindgen.CleanerService;

public class Cancelable {
    public Cancelable(long peer) {
        setPeer(peer);
    }

    public static class CancelablePeerCleaner implements java.lang.Runnable {
        private long peer;

        public CancelablePeerCleaner(long peer) {
            this.peer = peer;
        }

        public void run() {
            Cancelable.cleanNativePeer(peer);
        }
    }

    public native void cancel();
    public static native void cleanNativePeer(long nativePeer);

    private void setPeer(long peer) {
        this.peer = peer;
        // A zero handle means there is no native object, so no cleaner is registered.
        if (this.peer == 0) {
            return;
        }
        CleanerService.register(this, new CancelablePeerCleaner(peer));
    }

    protected long peer;
}
