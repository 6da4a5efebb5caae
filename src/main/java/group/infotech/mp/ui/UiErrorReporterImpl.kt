/*
 * Reports UI errors by logging them and showing a short toast with text from the injected
 * resolver; cancellations are ignored. The toast is posted through a coroutine scope taken from
 * the provider each time an error is reported.
 */
package group.infotech.mp.ui

import android.content.Context
import android.widget.Toast

import group.infotech.android.debugflags.DebugFlags

import java.util.concurrent.CancellationException

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.slf4j.LoggerFactory

class UiErrorReporterImpl(
  private val scope: Provider<CoroutineScope>,
  private val exceptionTextResolver: (Throwable) -> String,
  private val ctx: Context,
) : UiErrorReporter {
  private val log = LoggerFactory.getLogger(UiErrorReporterImpl::class.java)

  override fun reportError(e: Throwable) {
    if (e !is CancellationException) {
      log.error(e.message, e)
      // A scope is requested per report, and the toast runs on whatever dispatcher that scope
      // uses.
      scope.get().launch {
        Toast.makeText(ctx, toUiErrorText(e), Toast.LENGTH_SHORT).show()
      }
    }
  }

  // The DEV flag is read, but the throwable is always prefixed to the resolved text.
  override fun toUiErrorText(t: Throwable): String =
    exceptionTextResolver(t).run { if (DebugFlags.DEV || true) "$t\n$this" else this }
}
