/*
 * Dagger factory that builds a new UiErrorReporterImpl on every get(). The text resolver and
 * context are taken from their providers immediately, but the scope provider is passed through
 * unchanged, so the reporter looks up a scope only when it reports an error.
 */
package group.infotech.mp.ui

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import kotlinx.coroutines.CoroutineScope

class UiErrorReporterImpl_Factory(
  val scope: Provider<CoroutineScope>,
  val exceptionTextResolver: Provider<(Throwable) -> String>,
  val ctx: Provider<Context>,
) : Factory<UiErrorReporterImpl> {
  companion object {
    @JvmStatic
    fun create(
      scope: Provider<CoroutineScope>,
      exceptionTextResolver: Provider<(Throwable) -> String>,
      ctx: Provider<Context>,
    ): UiErrorReporterImpl_Factory = UiErrorReporterImpl_Factory(scope, exceptionTextResolver, ctx)

    fun newInstance(
      scope: Provider<CoroutineScope>,
      exceptionTextResolver: (Throwable) -> String,
      ctx: Context,
    ): UiErrorReporterImpl = UiErrorReporterImpl(scope, exceptionTextResolver, ctx)
  }

  /**
   * scope goes in as a provider, not scope.get(), matching the reporter's constructor.
   */
  override fun get(): UiErrorReporterImpl = newInstance(scope, exceptionTextResolver.get(), ctx.get())
}
