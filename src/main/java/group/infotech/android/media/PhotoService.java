/*
 * Photo compression between two files, plus camera capture that delivers a File through a
 * coroutine Continuation.
 */
package group.infotech.android.media;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface PhotoService {
    public void compressPhoto(File p0, File p1);
    public Object takeCameraPhoto(Continuation<? super File> continuation);
}
