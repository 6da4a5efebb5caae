/*
 * Runs a RequestForegroundFunction: it evaluates the optional loading text, stops with a
 * validation error when there is no network, then runs the request container either directly or
 * inside a loading snack on the current foreground activity. Request failures other than
 * cancellation are logged, and the exception is turned into a validation error whose message comes
 * from exceptionTextResolver.
 */
package group.infotech.mp.functions.request

import android.content.Context
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.network.NetworkMonitor
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionImplExecutionValidationException
import group.infotech.mp.context.MpContext
import group.infotech.mp.request.function.R
import group.infotech.mp.requestcontainer.RequestContainerManager
import java.util.concurrent.CancellationException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

public class RequestForegroundFunctionImpl(
  private val exceptionTextResolver: (Throwable) -> String,
  private val ctx: Context,
  private val activityBackgroundManager: ActivityBackgroundManager,
  private val requestContainerManager: RequestContainerManager,
  private val networkMonitor: NetworkMonitor,
  context: FunctionImplContext,
) : FunctionImplBase(context) {
  override suspend fun execute(context: MpContext) {
    // The cast depends on this impl being paired only with RequestForegroundFunction; any other
    // function type throws ClassCastException here.
    val function = function as RequestForegroundFunction

    // A null text gives "" here, so no snack is shown; the expression is evaluated before the
    // network check, even when offline.
    val loadingText = function.text?.evaluate(context)?.toString() ?: ""
    if (!networkMonitor.networkState.value.connected) {
      throw FunctionImplExecutionValidationException(
        ctx.getString(R.string.request_foreground_no_internet),
      )
    }

    // Kept as a suspend lambda so the same code can run directly or be handed to withLoadingSnack.
    val execute = suspend {
      try {
        requestContainerManager.execute(function.request, context)
      } catch (e: Throwable) {
        // Rethrowing cancellation lets coroutine cancellation pass through instead of being
        // reported as a validation error.
        if (e is CancellationException) throw e
        log.error(e.message, e)
        throw FunctionImplExecutionValidationException(exceptionTextResolver(e))
      }
    }

    // Shows a loading snack while the request runs, if there is a text and a visible activity
    val activity = activityBackgroundManager.currentForegroundActivity
    // Text made only of spaces counts as blank, so it also skips the snack.
    if (loadingText.isNotBlank() && activity != null) {
      // The !! throws if the activity does not return this service.
      activity.getSystemService(_Component::class.java)!!.snackManager.withLoadingSnack(loadingText, execute)
    } else {
      execute()
    }
  }

  private companion object {
    private val log: Logger = LoggerFactory.getLogger(RequestForegroundFunctionImpl::class.java)
  }
}
