/*
 * Builds a tabbed horizontal pager: the caller's init block registers pages, Pager collects them
 * into a list on each composition, and a tab row whose selection and indicator follow the
 * PagerState sits above a HorizontalPager keyed by page key. The current page's action floats at
 * the bottom end. During a swipe the neighbouring page's action is drawn too, and PagerAction
 * scales both by the offset fraction so one shrinks as the other grows.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import kotlin.math.abs

import kotlinx.coroutines.launch

/**
 * Registers a page whose tab title is the name in upper case; since the key defaults to the name,
 * pages sharing a name need an explicit key to stay distinct.
 */
fun PagesInitScope.page(
    name: String,
    key: Any = name,
    action: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    page(key, { Text(name.uppercase()) }, action, content)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pager(
    state: PagerState,
    modifier: Modifier = Modifier,
    scrollableTabs: Boolean = false,
    beyondPageCount: Int = 0,
    initPages: PagesInitScope.() -> Unit
) {
    class Page(
        val key: Any,
        val title: @Composable () -> Unit,
        val action: (@Composable () -> Unit)?,
        val content: @Composable () -> Unit
    )

    // Pages are collected anew on every composition from initPages
    val pages = mutableListOf<Page>()
    // Each registration appends a Page in call order, and that order becomes the tab and page
    // index.
    val initScope = remember(pages) { PagesInitScope { key, title, action, content ->
        pages.add(Page(key = key, title = title, action = action, content = content))
    } }
    // Runs before the tab row and pager below read pages, so they see the full list.
    initPages(initScope)
    Box(
        modifier = modifier
    ) {
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize()) {
            val indicator = @Composable { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    Modifier.pagerTabIndicatorOffset(
                        pagerState = state,
                        tabPositions = tabPositions
                    )
                )
            }
            val tabs = @Composable {
                // Only the first tab takes start-side safe drawing insets, so the row's leading
                // edge clears the system area without padding every tab.
                pages.forEachIndexed { index, page ->
                    key(page.key) {
                        // runCatching drops any exception the launched scroll throws, such as
                        // cancellation by a newer scroll.
                        Tab(
                            selected = state.currentPage == index,
                            onClick = {
                                scope.launch { runCatching { state.animateScrollToPage(index) } }
                            },
                            modifier = if(index == 0) Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start)) else Modifier,
                            text = { page.title() }
                        )
                    }
                }
            }
            if (scrollableTabs) {
                ScrollableTabRow(
                    selectedTabIndex = state.currentPage,
                    indicator = indicator,
                    tabs = tabs
                )
            } else {
                TabRow(
                    selectedTabIndex = state.currentPage,
                    indicator = indicator,
                    tabs = tabs
                )
            }
            // Keys come from the registered pages so page state follows its page rather than its
            // index.
            HorizontalPager(state, beyondViewportPageCount = beyondPageCount, key = { pages[it].key }) { page ->
                pages[page].content()
            }
        }
        // Reduces the continuous offset fraction to its sign, so this Box recomposes only when the
        // swipe direction changes; null means the pager rests on a page.
        val pageDirection by remember { derivedStateOf {
            val ofs = state.currentPageOffsetFraction
            when {
                ofs < 0 -> -1
                ofs > 0 -> 1
                else -> null
            }
        } }
        // Composed before the current page's action, so it is drawn beneath it in the same corner.
        pageDirection?.also { direction ->
            PagerAction(
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                state = state,
                isAdjacent = true,
                action = pages[state.currentPage + direction].action
            )
        }
        val currentPage = state.currentPage
        PagerAction(
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            state = state,
            isAdjacent = false,
            action = pages[currentPage].action
        )
    }

}

@ExperimentalFoundationApi
@Composable
fun PagerAction(
    modifier: Modifier,
    state: PagerState,
    isAdjacent: Boolean,
    action: (@Composable () -> Unit)?
) {
    val progress = state.currentPageOffsetFraction
    // A page without an action draws nothing.
    action?.also {
        // At offset 0.3 the adjacent action scales to 0.3 and the current one to 0.7; at -0.3 the
        // current one gets 1.3, which the next line folds to 0.7, so both directions shrink it
        // alike and the two scales sum to 1.
        var position = if(isAdjacent) abs(progress) else 1 - progress
        if (position > 1) position = 2 - position

        Box(modifier = modifier.scale(position)) {
            it()
        }
    }
}
