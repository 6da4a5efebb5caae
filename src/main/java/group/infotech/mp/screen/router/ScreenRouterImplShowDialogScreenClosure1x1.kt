package group.infotech.mp.screen.router

import androidx.compose.runtime.Composable

import group.infotech.mp.screen.container.ComposeScreenContainer

import kotlinx.coroutines.CancellableContinuation

class ScreenRouterImplShowDialogScreenClosure1x1(
  private val screenContainer: ComposeScreenContainer,
) : @Composable (CancellableContinuation<*>) -> Unit {
  @Composable
  override fun invoke(
    continuation: CancellableContinuation<*>,
  ) = screenContainer.Compose()
}
