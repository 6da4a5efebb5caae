/*
 * Base coroutine scope for UI code: coroutines run on the main dispatcher under a job that is a
 * child of the parent scope's job, so cancelling the parent cancels this scope but not the other
 * way round. launchSafe catches failures and hands them to the error reporter. The handler
 * installed in the context only logs.
 */
package group.infotech.mp.ui

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.slf4j.LoggerFactory

abstract class UiCoroutineScope(dependencies: Dependencies, parentScope: CoroutineScope) : CoroutineScope {
  class Dependencies(val uiErrorReporter: UiErrorReporter)

  private val log = LoggerFactory.getLogger(javaClass)

  private val uiErrorReporter = dependencies.uiErrorReporter
  /**
   * Built on first use without locking; if the parent context has no Job, Job(null) makes this a
   * root job.
   */
  val job: CompletableJob by lazy(LazyThreadSafetyMode.NONE) { Job(parentScope.coroutineContext[Job]) }
  private val dispatcher = Dispatchers.Main
  private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
      handleScopeCancellationError(context, e)
    }
  }
  /**
   * Every coroutine launched here inherits these three elements unless its own context overrides
   * them.
   */
  override val coroutineContext by lazy(LazyThreadSafetyMode.NONE) { job + dispatcher + coroutineExceptionHandler }

  fun handleScopeCancellationError(context: CoroutineContext, e: Throwable) {
    log.error("Uncaught coroutine exception failed scope. Use launchSafe!", e)
  }

  fun launchSafe(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
      try {
        // The given context is merged in, so passing Dispatchers.IO runs block off the main thread
        // while the catch still runs on main.
        withContext(context, block)
      } catch (t: Throwable) {
        // Cancellation ends the coroutine quietly; only real failures are reported.
        if (t is CancellationException) return@launch
        uiErrorReporter.reportError(t)
      }
    }
}
