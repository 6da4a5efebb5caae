/*
 * Records video, delivering the resulting File through a coroutine Continuation.
 */
package group.infotech.android.media;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface VideoService {
    public Object recordVideo(Continuation<? super File> continuation);
}
