package group.infotech.mp.screen.router

import androidx.compose.runtime.Composable

import group.infotech.mp.screen.container.ComposeScreenContainer

import kotlinx.coroutines.CancellableContinuation

// A function, not a class: a class cannot implement a composable function type
fun ScreenRouterImplShowDialogScreenClosure1x1(
  screenContainer: ComposeScreenContainer,
): @Composable CancellableContinuation<Unit>.() -> Unit = { screenContainer.Compose() }
