/*
 * Builds the defect screen out of composable slots the caller passes in. DefectUi wraps a toolbar
 * and a two-page pager in a modal bottom sheet layout. DefectDetailsUi, the default info page
 * body, and DefectEliminationDetails lay out scrolling page bodies from attribute and attachment
 * slots. Every DefectUi parameter has a sample default, so a call with no arguments still draws a
 * titled screen with two pages and two buttons. The pager and sheet states are parameters, so the
 * caller can change the page or show the sheet from outside.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.streetpartlo.NIGHT_DEFECT_REPORT
import com.belvirel.oek.sg.inspector.streetpartlo.StreetPartLoStatus
import com.belvirel.oek.sg.inspector.streetpartlo.StreetPartLoStatusUi
import com.belvirel.oek.sg.inspector.tab.TabTitle

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.ContentAttribute
import group.infotech.mp.design.ui.Pager
import group.infotech.mp.design.ui.Toolbar

/**
 * The defect detail screen: a toolbar, an "Инфо" page ([detailsContent], with [detailsAction] at its bottom end) and an
 * "Устранение" (elimination) page ([eliminationContent], with [eliminationAction]); the actions bottom sheet [sheetContent].
 */
@Composable
fun DefectUi(
    shiftId: Long? = 321827L,
    inventoryNumber: Long? = 2041L,
    loCode: Long? = 12L,
    defectNumber: Long = 2854L,
    pagerState: PagerState = rememberPagerState { 2 },
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetContent: @Composable () -> Unit = {},
    eliminationAction: @Composable () -> Unit = {
        ExtendedFloatingActionButton(text = { Text("Отклонить") }, onClick = {})
    },
    detailsAction: @Composable () -> Unit = {
        ExtendedFloatingActionButton(text = { Text("Выполнить") }, onClick = {})
    },
    detailsContent: @Composable () -> Unit = { DefectDetailsUi() },
    eliminationContent: @Composable () -> Unit = {},
) {
    // The sheet layout wraps the whole screen, so its scrim dims the toolbar and the pager alike.
    // With the default state the sheet starts hidden.
    ModalBottomSheetLayout(
        sheetContent = { sheetContent() },
        sheetState = sheetState,
        scrimColor = Color.Black.copy(alpha = ContentAlpha.medium)
    ) {
        // The theme is applied only to the layout's main content, so the sheet content is drawn
        // outside this theme.
        PreviewMpTheme {
            Column {
                Toolbar(
                    buildString {
                        // Each id that is present is followed by a slash, and the defect number
                        // always closes the title. For example, shiftId null, inventoryNumber
                        // 2041, loCode 12 and defectNumber 2854 give "Участок №2041 / ЛО №12 /
                        // Дефект №2854".
                        if (shiftId != null) append("Наряд №$shiftId / ")
                        if (inventoryNumber != null) append("Участок №$inventoryNumber / ")
                        if (loCode != null) append("ЛО №$loCode / ")
                        append("Дефект №$defectNumber")
                    }
                )
                Pager(state = pagerState, modifier = Modifier.weight(1f), beyondPageCount = 1) {
                    // Each page call passes a key, a tab title, the page's action and its body.
                    // The default pagerState reports two pages to match these two calls, so a
                    // caller passing its own state should give it that count.
                    page("info", { TabTitle("Инфо") }, detailsAction, detailsContent)
                    page("elimination", { TabTitle("Устранение") }, eliminationAction, eliminationContent)
                }
            }
        }
    }
}

/** The defect's info page: its code, type and status, the LO component, the attributes and the photos. */
@Composable
fun DefectDetailsUi(
    component: String = "Опора",
    shortCode: String = "Б.1",
    defectType: String = "Цоколь отсутствует, приоткрыт лючок (технологическая дверца)",
    status: StreetPartLoStatus? = NIGHT_DEFECT_REPORT,
    attributes: @Composable () -> Unit = {},
    attachments: @Composable (PaddingValues) -> Unit = {},
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Only this header block gets the start-side safe-drawing inset and the 12dp padding; the
        // divider and the attribute and attachment slots below it get no padding from here.
        Column(
            Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Weight 1 makes the code and type text wrap in the width left beside the status
                // chip instead of pushing the chip out of the row.
                Text(
                    "$shortCode  $defectType",
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.h6,
                )
                // With no status the row holds only the title; otherwise the chip is at least 24dp
                // tall.
                if (status != null) {
                    StreetPartLoStatusUi(status, Modifier.heightIn(min = 24.dp))
                }
            }
            Text(
                component,
                color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                style = MaterialTheme.typography.body1,
            )
        }
        Divider()
        attributes()
        // The attachments slot takes PaddingValues, the same kind of value AttachmentsUi takes for
        // its row.
        ContentAttribute("Вложения", content = attachments)
    }
}

/** The defect's elimination page: the elimination's attributes and photos. */
@Composable
fun DefectEliminationDetails(
    attributes: @Composable () -> Unit = {},
    attachments: @Composable (PaddingValues) -> Unit = {},
) {
    // Same scrolling column as the info page, but without its header and divider.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        attributes()
        ContentAttribute("Вложения", content = attachments)
    }
}
