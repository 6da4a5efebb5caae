/*
 * Supplies MediaServiceComposer to Dagger from five media services: view-file, photo, gallery,
 * audio and video. create() keeps their providers. get() resolves all five in that order and
 * passes them to newInstance, which forwards them to the constructor in the same order. Audio
 * alone is requested by its AudioService type rather than by an Impl class.
 */
package group.infotech.android.media

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.media.impl.GalleryServiceImpl
import group.infotech.android.media.impl.MediaViewFileServiceImpl
import group.infotech.android.media.impl.PhotoServiceImpl
import group.infotech.android.media.impl.VideoServiceImpl

public class MediaServiceComposer_Factory private constructor(
  private val view: Provider<MediaViewFileServiceImpl>,
  private val photo: Provider<PhotoServiceImpl>,
  private val gallery: Provider<GalleryServiceImpl>,
  private val audio: Provider<AudioService>,
  private val video: Provider<VideoServiceImpl>,
) : Factory<MediaServiceComposer> {

  /**
   * Nothing is cached here, so each get() returns a new composer. Whether the five services are
   * shared between composers depends on their own providers.
   */
  override fun get(): MediaServiceComposer {
    return newInstance(view.get(), photo.get(), gallery.get(), audio.get(), video.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      view: Provider<MediaViewFileServiceImpl>,
      photo: Provider<PhotoServiceImpl>,
      gallery: Provider<GalleryServiceImpl>,
      audio: Provider<AudioService>,
      video: Provider<VideoServiceImpl>,
    ): MediaServiceComposer_Factory {
      return MediaServiceComposer_Factory(view, photo, gallery, audio, video)
    }

    @JvmStatic
    public fun newInstance(
      view: MediaViewFileServiceImpl,
      photo: PhotoServiceImpl,
      gallery: GalleryServiceImpl,
      audio: AudioService,
      video: VideoServiceImpl,
    ): MediaServiceComposer {
      return MediaServiceComposer(view, photo, gallery, audio, video)
    }
  }
}
