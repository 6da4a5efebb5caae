/*
 * Records audio, handing the resulting File to a Kotlin coroutine Continuation.
 */
package group.infotech.android.media;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface AudioService {
    public Object recordAudio(Continuation<? super File> continuation);
}
