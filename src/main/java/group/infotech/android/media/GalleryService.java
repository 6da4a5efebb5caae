/*
 * Picks one photo or a list of photos from the gallery, each result delivered through a coroutine
 * Continuation.
 */
package group.infotech.android.media;

import kotlin.coroutines.Continuation;

public interface GalleryService {
    public Object selectPhotoFromGallery(Continuation<? super GalleryPhoto> continuation);
    public Object selectPhotosFromGallery(Continuation<? super java.util.List<GalleryPhoto>> continuation);
}
