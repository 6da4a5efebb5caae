/*
 * Declares queries for whether any activity exists and for the current foreground activity, read
 * directly or through a coroutine Continuation.
 */
package group.infotech.android.activity;

import android.app.Activity;

import kotlin.coroutines.Continuation;

public interface ActivityBackgroundManager {
    boolean getHasAnyActivity();
    Activity getCurrentForegroundActivity();
    Object currentForegroundActivityAsync(Continuation<? super Activity> continuation);
}
