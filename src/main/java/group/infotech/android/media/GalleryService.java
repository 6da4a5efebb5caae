package group.infotech.android.media;

import kotlin.coroutines.Continuation;

public interface GalleryService {
    public Object selectPhotoFromGallery(Continuation continuation);
    public Object selectPhotosFromGallery(Continuation continuation);
}
