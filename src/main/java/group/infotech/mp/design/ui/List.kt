/*
 * Provides the shared vertical list pieces for Compose screens. VerticalList wraps a LazyColumn,
 * adding a scrollbar, nested-scroll interop with the Android View system, a background taken from
 * a color resource and bottom system-bar padding. It also hands its content a factory for a
 * per-item animation modifier. ListEmptyState fills a list item with centred, dimmed text.
 * listScrollbar and scrollbar both apply lazyListScrollbar with the same 8 dp thickness, 8 dp
 * padding and primary-color indicator, reading the theme in different ways.
 */
package group.infotech.mp.design.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import group.infotech.mp.design.R

/**
 * Only the bottom system-bar inset is the default padding, so the last item can scroll clear of
 * the navigation bar. When reverseLayout is true, the arrangement defaults to Bottom so items
 * stack from the reversed start.
 */
@Composable
fun VerticalList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = WindowInsets.systemBars.only(WindowInsetsSides.Bottom).asPaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    // The argument yields a modifier that animates item placement and size changes
    content: LazyListScope.(animatedItem: LazyItemScope.() -> Modifier) -> Unit,
) {
    // The same state goes to both the scrollbar and the LazyColumn, so the indicator tracks the
    // list's actual scroll position.
    LazyColumn(
        modifier = modifier
            .listScrollbar(state)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(colorResource(R.color.list_divider_card_color)),
        state = state,
        contentPadding = values,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
    ) {
        // Content may call this lambda once per item. Each call builds a new modifier. animateItem
        // needs a LazyItemScope receiver, which is why a lambda is passed instead of a ready
        // Modifier.
        content {
            Modifier.animateContentSize().animateItem()
        }
    }
}
/**
 * fillParentMaxSize sizes the box to the whole list viewport, so this works only inside an item of
 * a lazy list. The text's own Center alignment overrides the box's TopStart default.
 */
@Composable
fun LazyItemScope.ListEmptyState(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillParentMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text,
            Modifier.align(Alignment.Center),
            color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
    }
}

@Composable
fun Modifier.listScrollbar(
    state: LazyListState,
    reverseScrolling: Boolean = false,
): Modifier {
    return then(
        lazyListScrollbar(
            state = state,
            reverseScrolling = reverseScrolling,
            indicatorThickness = 8.dp,
            padding = 8.dp,
            indicatorColor = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.medium)
        )
    )
}

fun Modifier.scrollbar(
    state: LazyListState,
    reverseScrolling: Boolean = false,
): Modifier {
    return composed {
        then(
            lazyListScrollbar(
                state = state,
                reverseScrolling = reverseScrolling,
                indicatorThickness = 8.dp,
                padding = 8.dp,
                indicatorColor = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.medium)
            )
        )
    }
}
