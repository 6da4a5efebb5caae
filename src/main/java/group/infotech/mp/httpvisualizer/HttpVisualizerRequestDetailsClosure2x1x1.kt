/*
 * Calls the manager's share with the captured activity and request details when invoked as a
 * no-argument callback.
 */
package group.infotech.mp.httpvisualizer

import android.app.Activity

internal class HttpVisualizerRequestDetailsClosure2x1x1(
    private val manager: HttpVisualizerManager,
    private val activity: Activity,
    private val details: Sys_http_visualizer
) : () -> Unit {
    override fun invoke() {
        manager.share(activity, details)
    }
}
