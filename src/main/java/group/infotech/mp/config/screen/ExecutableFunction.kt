/*
 * Defines a function object that can be called like a lambda and also read as Compose Boolean
 * state.
 */
package group.infotech.mp.config.screen

import androidx.compose.runtime.State

import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext

public interface ExecutableFunction : () -> Unit, State<Boolean> {
  /**
   * Calling it with no arguments starts executeAsync under EmptyMpContext; execute is the
   * suspending path that returns a result.
   */
  public override operator fun invoke() {
    executeAsync()
  }

  public fun executeAsync(scope: MpContext = EmptyMpContext)

  public suspend fun execute(scope: MpContext = EmptyMpContext): Any?
}
