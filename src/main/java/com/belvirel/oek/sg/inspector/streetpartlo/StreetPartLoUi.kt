/*
 * Arranges the lighting object screen from composable slots the caller supplies. StreetPartLoUi
 * puts a toolbar titled with the shift, section and object numbers over a two-page pager.
 * StreetPartLoDetails is a scrolling body of details, a divider and the attachments section.
 * Unlike DefectUi it has no defaults, so the caller must pass the pager state, both page actions
 * and both page bodies.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import com.belvirel.oek.sg.inspector.tab.TabTitle

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.ContentAttribute
import group.infotech.mp.design.ui.Pager
import group.infotech.mp.design.ui.Toolbar

/** The lighting object (LO) screen: an info page (details, attachments, actions) and a defects page with the create button. */
@Composable
fun StreetPartLoUi(
    shiftId: Long,
    inventoryNumber: Long,
    code: Long,
    pagerState: PagerState,
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    defectButton: @Composable () -> Unit,
    details: @Composable () -> Unit,
    defectAmount: Int,
    defects: @Composable () -> Unit,
) {
    PreviewMpTheme {
        Column {
            // topBar fills the toolbar's actions slot, not its title; the title always shows all
            // three numbers.
            Toolbar("Наряд №$shiftId / Участок №$inventoryNumber / Объект №$code", actions = { topBar() })
            Pager(pagerState, Modifier.weight(1f), beyondPageCount = 1) {
                page("info", { TabTitle("Инфо") }, floatingActionButton, details)
                // defectAmount is passed to the defects tab title along with its text.
                page("defects", { TabTitle("Дефекты", defectAmount) }, defectButton, defects)
            }
        }
    }
}

/** The info page of the LO screen: its attributes, then its attachments. */
@Composable
fun StreetPartLoDetails(
    details: @Composable () -> Unit = {},
    attachments: @Composable (PaddingValues) -> Unit = {},
) {
    // The interop connection lets this scroll cooperate with a nested-scrolling parent from the
    // View system. Because the bottom inset padding comes after verticalScroll, it is part of the
    // scrolled content, so the end of the page can scroll clear of the system bars.
    Column(
        Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
    ) {
        details()
        Divider()
        ContentAttribute("Вложения", content = attachments)
    }
}
