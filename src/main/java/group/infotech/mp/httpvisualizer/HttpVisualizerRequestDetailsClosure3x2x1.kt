/*
 * Registers two pages on the given PagesInitScope, calling page first with title1 and then with
 * title2. The title1 page shows Request and the title2 page shows Response, both for the same
 * captured details.
 */
package group.infotech.mp.httpvisualizer

import group.infotech.mp.design.ui.PagesInitScope
import group.infotech.mp.design.ui.page

internal class HttpVisualizerRequestDetailsClosure3x2x1(
    private val title1: String,
    private val title2: String,
    private val details: Sys_http_visualizer
) : (PagesInitScope) -> Unit {
    override fun invoke(initializer: PagesInitScope) {
        initializer.page(
            name = title1
        ) {
            Request(
                details = details
            )
        }
        initializer.page(
            name = title2
        ) {
            Response(
                details = details
            )
        }
    }
}
