/*
 * Wraps content in a pull-to-refresh container that keeps the spinner visible for a fixed delay
 * before calling refresh. A pull launches doRefresh in the composition's coroutine scope, which
 * sets the shared refreshing state, waits, calls refresh, then clears that state.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SwipeRefresh(
    refresh: () -> Unit,
    modifier: Modifier = Modifier,
    duration: Long = 500,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val refreshingState = remember { mutableStateOf(false) }
    val refreshing by refreshingState
    val state = rememberPullRefreshState(refreshing, { scope.doRefresh(duration, refresh, refreshingState) })
    // derivedStateOf reduces pull progress to a boolean, so this recomposes only when progress
    // moves to or from zero.
    val showIndicator by remember { derivedStateOf { state.progress != 0f } }
    Box(modifier.pullRefresh(state)) {
        content()
        // The indicator shows while the user is pulling or while a refresh is in progress.
        if (showIndicator || refreshing) {
            PullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
        }
    }
}

private fun CoroutineScope.doRefresh(
    duration: Long,
    refresh: () -> Unit,
    refreshing: MutableState<Boolean>
): Job = launch {
    refreshing.value = true
    // With the default duration of 500, the spinner stays up for half a second before refresh
    // runs.
    delay(duration)
    refresh()
    refreshing.value = false
}
