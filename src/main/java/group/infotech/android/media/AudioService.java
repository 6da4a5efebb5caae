package group.infotech.android.media;

import kotlin.coroutines.Continuation;

public interface AudioService {
    public Object recordAudio(Continuation continuation);
}
