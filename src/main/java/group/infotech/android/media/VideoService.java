package group.infotech.android.media;

import kotlin.coroutines.Continuation;

public interface VideoService {
    public Object recordVideo(Continuation continuation);
}
