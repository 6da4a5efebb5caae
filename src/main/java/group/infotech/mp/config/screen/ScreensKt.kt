@file:JvmName("ScreensKt")

package group.infotech.mp.config.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import group.infotech.mp.context.MpContext

import kotlinx.coroutines.flow.Flow

@Composable
public fun Screens.start(): MpContext {
  remember { initFunction()?.let { it.executeBlocking() } }
  val context = remember { screenContext() }
  return context.collectAsState().value
}

/** The flow of a (flow, current value) pair as state, starting from the current value. */
@Composable
public fun <T> Pair<Flow<T>, T>.collectAsState(): State<T> = first.collectAsState(second)
