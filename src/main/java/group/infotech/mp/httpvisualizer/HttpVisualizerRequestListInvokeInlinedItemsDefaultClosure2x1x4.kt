package group.infotech.mp.httpvisualizer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import group.infotech.mp.httpvisualizer.ui.HttpVisualizerItem

internal class HttpVisualizerRequestListInvokeInlinedItemsDefaultClosure2x1x4(
    private val items: List<Any?>,
    private val itemModifier: (LazyItemScope) -> Modifier,
    private val showDetails: (Long) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val (
            id,
            timestamp,
            duration,
            method,
            path,
            host,
            statusCode,
            size
        ) = items[index] as HttpVisialuzerRequestPlain
        HttpVisualizerItem(
            method = method,
            path = path ?: "/",
            responseCode = statusCode?.toInt(),
            requestTime = remember(timestamp) { toReadableDate(timestamp) },
            durationMs = duration,
            host = host,
            size = size?.let { readableByteCount(it) },
            modifier = itemModifier(scope)
                .clickable {
                    showDetails(id)
                }
        )
        Divider()
    }
}
