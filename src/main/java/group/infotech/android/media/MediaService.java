/*
 * Combines the file viewing, photo, gallery, audio and video service contracts into one interface.
 */
package group.infotech.android.media;

public interface MediaService extends MediaViewFileService, PhotoService, GalleryService, AudioService, VideoService {
}
