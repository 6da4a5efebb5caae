/*
 * Supplies GraphicsImpl to Dagger. get resolves the error-reporter and icon-manager providers on
 * every call and passes them to newInstance, which builds a new GraphicsImpl. create only stores
 * the providers.
 */
package group.infotech.mp.config.screen

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.icon.IconManager
import group.infotech.mp.ui.UiErrorReporter

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
internal class GraphicsImpl_Factory private constructor(
  private val uiErrorReporter: Provider<UiErrorReporter>,
  private val iconManager: Provider<IconManager>,
) : Factory<GraphicsImpl> {

  override fun `get`(): GraphicsImpl {
    // The arguments follow the order of the GraphicsImpl constructor, with the error reporter
    // first.
    return newInstance(uiErrorReporter.get(), iconManager.get())
  }

  companion object {
    @JvmStatic
    fun create(
      uiErrorReporter: Provider<UiErrorReporter>,
      iconManager: Provider<IconManager>,
    ): GraphicsImpl_Factory {
      return GraphicsImpl_Factory(uiErrorReporter, iconManager)
    }

    fun newInstance(uiErrorReporter: UiErrorReporter, iconManager: IconManager): GraphicsImpl {
      return GraphicsImpl(uiErrorReporter, iconManager)
    }
  }
}
