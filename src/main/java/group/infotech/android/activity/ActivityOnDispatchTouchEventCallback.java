/*
 * A single-method listener that is handed a MotionEvent through dispatchTouchEvent.
 */
package group.infotech.android.activity;

import android.view.MotionEvent;

public interface ActivityOnDispatchTouchEventCallback {
    void dispatchTouchEvent(MotionEvent event);
}
