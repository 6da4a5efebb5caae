/*
 * Builds a shift screen inside a modal bottom sheet. ShiftUi shows a toolbar titled from the shift
 * id or type, then either a lone start button when there is no id or a three-page pager of caller
 * content. ShiftDetails is a scrolling column with an optional header of title, overlay and status
 * chip above caller content, and IssueStatusChip draws that chip from an ARGB int. Pager and sheet
 * state are hoisted parameters with remembered defaults.
 */
package com.belvirel.oek.sg.inspector.shift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.color.TextOnBackgroundColor
import com.belvirel.oek.sg.inspector.components.LoaderButton
import com.belvirel.oek.sg.inspector.tab.TabTitle

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Pager
import group.infotech.mp.design.ui.Toolbar

import kotlinx.coroutines.CoroutineScope

@Composable
fun ShiftUi(
    scope : CoroutineScope = rememberCoroutineScope(),
    shiftId : Long? = 321827L,
    shiftType : String? = "night",
    pagerState : PagerState = rememberPagerState { 3 },
    onClick : suspend () -> Unit = {},
    sheetState : ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetContent : @Composable () -> Unit = {},
    pageOneContent : @Composable () -> Unit = { },
    toolbarActions : @Composable () -> Unit = { },
    navigation : (@Composable () -> Unit)? = null,
    pageOneFooter : @Composable () -> Unit = { },
    participantsCount : Int = 1,
    pageTwoContent : @Composable () -> Unit = { },
    unplannedCount : Int = 1,
    pageThreeContent : @Composable () -> Unit = { },
) {

    // The sheet wraps the whole screen, so its scrim covers both toolbar and pager; showing or
    // hiding it is left to whoever holds sheetState.
    ModalBottomSheetLayout(
        sheetContent = { sheetContent() },
        sheetState = sheetState,
        scrimColor = Color.Black.copy(alpha = ContentAlpha.medium)
    ) {
        PreviewMpTheme {
            Column {
                Toolbar(
                    title = when {
                        // The id takes precedence over the type: with the defaults the title is
                        // "Наряд №321827"; a null id with type "night" gives the night label, and
                        // any other type, null included, falls to the day label.
                        shiftId != null -> "Наряд №${shiftId}"
                        shiftType == "night" -> "Ночная смена"
                        else -> "Дневная смена"
                    },
                    navigationIcon = navigation,
                ) {
                    toolbarActions()
                }
                // Without an id no pages are shown; weight(1f) lets the button box fill the height
                // left under the toolbar, and LoaderButton runs the suspend onClick in the passed
                // scope.
                if (shiftId == null) {
                    Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                        LoaderButton(scope = scope, onClick) { Text("НАЧАТЬ") }
                    }
                } else {
                    // The default pagerState reports 3 pages, matching the three page calls below;
                    // a caller-supplied state should report the same count.
                    Pager(state = pagerState, modifier = Modifier.weight(1f), beyondPageCount = 2) {
                        page("1", { TabTitle("Инфо") }, pageOneFooter, pageOneContent)
                        // Only page one gets a footer; the other pages pass an empty lambda, and
                        // their tab titles carry the given counts.
                        page("2", { TabTitle("Участки", participantsCount) }, { }, pageTwoContent)
                        page("3", { TabTitle("Внеплан", unplannedCount) }, { }, pageThreeContent)
                    }
                }
            }
        }
    }

}

@Composable
fun ShiftDetails(
    title : String? = "Наряд-задание за 2023-09-04",
    status : String? = "Выполнено",
    statusColor : Int? = Color.Red.toArgb(),
    content : @Composable () -> Unit = { },
    overlay : @Composable () -> Unit = { },
) {
    // The interop connection is applied before verticalScroll so this column's scrolling is shared
    // with an enclosing Android View scroll parent.
    Column(Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection()).verticalScroll(rememberScrollState())) {
        // A header appears when either title or statusColor is set; status text alone, with a null
        // color, shows neither header nor chip.
        if (statusColor != null || title != null) {
            Row(
                Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start)).padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-null but blank title still yields the header row, only without the title
                // text.
                if (title != null && title.isNotBlank()) {
                    Text(title, Modifier.weight(1f).alignByBaseline(), style = MaterialTheme.typography.h6)
                }
                // The overlay sits between title and chip, lifted 10dp above the row's vertical
                // alignment.
                Box(Modifier.offset(y = -10.dp), contentAlignment = Alignment.TopStart) { overlay() }
                if (statusColor != null) {
                    // A null status becomes empty text, so the chip is still drawn as a colored
                    // pill.
                    IssueStatusChip(status ?: "", statusColor, Modifier.alignByBaseline())
                }
            }
            Divider()
        }
        content()
    }
}

// Rounded label whose text color is picked to contrast with the given background color
@Composable
fun IssueStatusChip(text : String, color : Int, modifier : Modifier = Modifier) {
    val (textColor, backgroundColor) = TextOnBackgroundColor(color)
    // Clip comes before background so the fill follows the rounded corners, and padding comes
    // after so the space inside the pill is colored too.
    Text(
        text,
        modifier.clip(RoundedCornerShape(32.dp)).background(backgroundColor).padding(horizontal = 16.dp, vertical = 6.dp),
        color = textColor,
        style = MaterialTheme.typography.body2,
    )
}
