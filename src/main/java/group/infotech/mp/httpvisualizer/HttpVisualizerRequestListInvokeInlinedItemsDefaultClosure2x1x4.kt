/*
 * Builds each row of a lazy list from an index. It casts the item to HttpVisialuzerRequestPlain,
 * shows it as an HttpVisualizerItem with a Divider below it, and passes the row's id to
 * showDetails when the row is clicked. itemModifier gets the LazyItemScope to produce each row's
 * base modifier.
 */
package group.infotech.mp.httpvisualizer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import group.infotech.mp.httpvisualizer.ui.HttpVisualizerItem

internal fun HttpVisualizerRequestListInvokeInlinedItemsDefaultClosure2x1x4(
    items: List<Any?>,
    itemModifier: (LazyItemScope) -> Modifier,
    showDetails: (Long) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val scope = this
    run {
        // The cast throws if the item is another type, and the names bind by component order, not
        // by property name.
        val (
            id,
            timestamp,
            duration,
            method,
            path,
            query,
            statusCode,
            size
        ) = items[index] as HttpVisialuzerRequestPlain
        // A null path is shown as "/", and the readable date is remembered per timestamp, so it is
        // reformatted only when the timestamp changes.
        HttpVisualizerItem(
            method = method,
            path = path ?: "/",
            query = query,
            tookMs = duration,
            sentAt = remember(timestamp) { timestamp.toReadableDate() },
            responseSize = size?.readableByteCount(),
            code = statusCode?.toInt(),
            modifier = itemModifier(scope)
                .clickable {
                    showDetails(id)
                }
        )
        Divider()
    }
}
