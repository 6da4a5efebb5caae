/*
 * Creates a new Compose mutable state holding a nullable Sys_http_visualizer, starting as null, on
 * each call.
 */
package group.infotech.mp.httpvisualizer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HttpVisualizerHttpVisualizerCurrentRequestClosure1x1 : () -> MutableState<Sys_http_visualizer?> {
    override fun invoke(): MutableState<Sys_http_visualizer?> = mutableStateOf(null)
}
