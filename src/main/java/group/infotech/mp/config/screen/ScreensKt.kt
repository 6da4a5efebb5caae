@file:JvmName("ScreensKt")

package group.infotech.mp.config.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import group.infotech.mp.context.MpContext

@Composable
internal fun Screens.start(): MpContext {
  remember { initFunction()?.let { it.executeBlocking() } }
  val context = remember { screenContext() }
  return context.collectAsState().value
}
