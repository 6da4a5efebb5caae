/*
 * Implements the combined media interface purely by delegation: each call is forwarded unchanged
 * to one of five component services passed to the constructor, and each return value and
 * Continuation passes straight through. Photo compression and camera capture both go to the photo
 * service, and both gallery selections go to the gallery service, while viewing, audio and video
 * each go to their own service. The class holds no state beyond these references, so it adds no
 * ordering rules between calls. A null component is not checked and fails only when one of its
 * methods is called.
 */
package group.infotech.android.media;

import group.infotech.android.media.impl.GalleryServiceImpl;
import group.infotech.android.media.impl.MediaViewFileServiceImpl;
import group.infotech.android.media.impl.PhotoServiceImpl;
import group.infotech.android.media.impl.VideoServiceImpl;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class MediaServiceComposer implements MediaService, MediaViewFileService, PhotoService, GalleryService, AudioService, VideoService {
    public final MediaViewFileServiceImpl viewFileService;
    public final PhotoServiceImpl photoService;
    public final GalleryServiceImpl galleryService;
    /**
     * Typed as the interface rather than an implementation class, so any AudioService can be
     * supplied here.
     */
    public final AudioService audioService;
    public final VideoServiceImpl videoService;

    public MediaServiceComposer(MediaViewFileServiceImpl viewFileService, PhotoServiceImpl photoService, GalleryServiceImpl galleryService, AudioService audioService, VideoServiceImpl videoService) {
        this.viewFileService = viewFileService;
        this.photoService = photoService;
        this.galleryService = galleryService;
        this.audioService = audioService;
        this.videoService = videoService;
    }

    @Override
    public void compressPhoto(File src, File dst) {
        this.photoService.compressPhoto(src, dst);
    }

    @Override
    public Object recordAudio(Continuation continuation) {
        return this.audioService.recordAudio(continuation);
    }

    @Override
    public Object recordVideo(Continuation continuation) {
        return this.videoService.recordVideo(continuation);
    }

    @Override
    public Object selectPhotoFromGallery(Continuation continuation) {
        return this.galleryService.selectPhotoFromGallery(continuation);
    }

    @Override
    public Object selectPhotosFromGallery(Continuation continuation) {
        return this.galleryService.selectPhotosFromGallery(continuation);
    }

    @Override
    public Object takeCameraPhoto(Continuation continuation) {
        return this.photoService.takeCameraPhoto(continuation);
    }

    @Override
    public void viewFile(File file) {
        this.viewFileService.viewFile(file);
    }
}
