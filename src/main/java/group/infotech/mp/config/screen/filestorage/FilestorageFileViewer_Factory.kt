/*
 * Dagger factory for FilestorageFileViewer: it holds a Provider for each of the four constructor
 * arguments and asks every Provider for its value only when get is called, so each get builds a
 * new viewer from whatever the providers return at that moment.
 */
package group.infotech.mp.config.screen.filestorage

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.media.MediaService
import group.infotech.mp.snack.SnackManager
import group.infotech.mp.ui.UiErrorReporter

public class FilestorageFileViewer_Factory(
  private val ctx: Provider<Context>,
  private val snackManager: Provider<SnackManager>,
  private val uiErrorReporter: Provider<UiErrorReporter>,
  private val mediaService: Provider<MediaService>,
) : Factory<FilestorageFileViewer> {
  /**
   * Argument order matches the FilestorageFileViewer constructor: context, snack manager, error
   * reporter, media service.
   */
  public override fun `get`(): FilestorageFileViewer = newInstance(ctx.get(), snackManager.get(),
      uiErrorReporter.get(), mediaService.get())

  public companion object {
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      snackManager: Provider<SnackManager>,
      uiErrorReporter: Provider<UiErrorReporter>,
      mediaService: Provider<MediaService>,
    ): FilestorageFileViewer_Factory = FilestorageFileViewer_Factory(ctx, snackManager,
        uiErrorReporter, mediaService)

    // Builds a viewer straight from ready values, without any Providers.
    public fun newInstance(
      ctx: Context,
      snackManager: SnackManager,
      uiErrorReporter: UiErrorReporter,
      mediaService: MediaService,
    ): FilestorageFileViewer = FilestorageFileViewer(ctx, snackManager, uiErrorReporter, mediaService)
  }
}
