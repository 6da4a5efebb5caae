/*
 * When invoked, sets the captured request state to null, so anything reading that state sees no
 * current request.
 */
package group.infotech.mp.httpvisualizer

import androidx.compose.runtime.MutableState

internal class HttpVisualizerHttpVisualizerClosure1x1x1x1x1(
    private val currentRequest: MutableState<Sys_http_visualizer?>
) : () -> Unit {
    override fun invoke() {
        currentRequest.value = null
    }
}
