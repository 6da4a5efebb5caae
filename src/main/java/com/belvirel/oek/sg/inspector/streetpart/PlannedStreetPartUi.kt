/*
 * Two Compose screens for a planned street part, both wrapped in PreviewMpTheme and filled by
 * callers through composable lambda slots whose empty defaults, along with the sample numbers and
 * strings, let the @Preview annotations render them. PlannedStreetPartUi stacks a toolbar over a
 * two-tab pager and floats a bottom-right overlay column above them. PlannedStreetPartDetails is a
 * vertically scrolling column with a title row, a periodicity badge, a divider and an attachments
 * section.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUi
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUiData
import com.belvirel.oek.sg.inspector.tab.TabTitle

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.ContentAttribute
import group.infotech.mp.design.ui.Pager
import group.infotech.mp.design.ui.Toolbar

/**
 * The default pagerState reports two pages, one for each page() call inside Pager, so a caller
 * passing its own state should keep that count in step with the tabs.
 */
@Preview(device = "id:pixel_tablet")
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
fun PlannedStreetPartUi(
    workOrderNumber: Long = 321827L,
    sectionNumber: Long = 10506L,
    pagerState: PagerState = rememberPagerState(pageCount = { 2 }),
    bottomContent: @Composable () -> Unit = {},
    pageInfoContent: @Composable () -> Unit = {},
    toolbarActions: @Composable () -> Unit = {},
    objectCount: Int = 23,
    pageLosContent: @Composable () -> Unit = {},
) {
    PreviewMpTheme {
        // Both Columns are children of this Box, so the second one is drawn over the toolbar and
        // pager rather than beside them.
        Box(contentAlignment = Alignment.TopStart) {
            Column {
                // With the defaults, 321827 and 10506 are interpolated into the title text.
                Toolbar("Наряд №$workOrderNumber / Участок №$sectionNumber", actions = { toolbarActions() })
                // weight(1f) gives the pager all the height left below the toolbar.
                Pager(pagerState, Modifier.weight(1f), beyondPageCount = 1) {
                    page("inf", { Text("Информация") }, null, pageInfoContent)
                    page("los", { TabTitle("Объекты", objectCount) }, null, pageLosContent)
                }
            }
            // The overlay sits at the bottom-end corner and is lifted by the bottom safe-drawing
            // inset before the 16dp padding, so its items clear the system bars; they stack 16dp
            // apart and align right.
            Column(
                Modifier
                    .align(Alignment.BottomEnd)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.End,
            ) {
                bottomContent()
            }
        }
    }
}

@Preview(widthDp = 280)
@Preview(widthDp = 480)
@Preview
@Composable
fun PlannedStreetPartDetails(
    title: String = "Белокаменная станция ул.",
    data: PeriodicityUiData = PeriodicityUiData("Моя улица", 0xFFFF0000.toInt(), null),
    afterDivider: @Composable () -> Unit = {},
    attachments: @Composable (PaddingValues) -> Unit = {},
    beforePeriodicity: @Composable () -> Unit = {},
) {
    PreviewMpTheme {
        // nestedScroll comes before verticalScroll so that the scroll container's deltas reach the
        // interop connection and a View-based scrolling parent can react to them.
        Column(
            Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(12.dp)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start)),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take the free width and pushes the slot and badge to
                // the end; alignByBaseline lines it up with PeriodicityUi's baseline.
                Text(
                    text = title,
                    style = MaterialTheme.typography.h6,
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                )
                // The slot is not baseline-aligned, so it is centred vertically and then drawn
                // 10dp higher; offset does not change the space the row reserves for it.
                Box(Modifier.offset(y = (-10).dp)) {
                    beforePeriodicity()
                }
                PeriodicityUi(data, Modifier.alignByBaseline())
            }
            Divider()
            afterDivider()
            // attachments receives whatever PaddingValues ContentAttribute supplies.
            ContentAttribute("Вложения", content = attachments)
        }
    }
}
