/*
 * Composes the defect list screen. The shift type in the screen input picks the night or day
 * detail function and list element, and that element's items fill a vertical list. The item count
 * and the floating-button visibility are reported upward through callbacks, and each row is built
 * by a closure given the shared delegates, context and coroutine scope.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.itemsWithEmptyState
import group.infotech.mp.context.getValue
import group.infotech.mp.design.ui.VerticalList

@Composable
fun Screens.Defect(
    setCount: (Int) -> Unit,
    setFabVisibility: (Boolean) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val context = input
    val shiftType: String by context
    // Any shift type other than "night", including an unexpected value, selects the day variants.
    val DefectDetail = run {
        val NightDefectDetail by function()
        val DayDefectDetail by function()
        if (shiftType == "night") NightDefectDetail else DayDefectDetail
    }
    val defectElement = run {
        val NightDefects by element()
        val DayDefects by element()
        if (shiftType == "night") NightDefects else DayDefects
    }
    // These stay unresolved; the row closures read them only when they compose or run.
    val defectActionsDelegate = actions()
    val defectAddFastPhotosDelegate = function()
    val defectItems = collectListItems(defectElement)
    // Keyed on the size, so setCount runs on entry and again only when the number of items
    // changes.
    LaunchedEffect(defectItems.size) {
        setCount(defectItems.size)
    }
    val listState = rememberLazyListState()
    // visible when the list cannot scroll at all or can still scroll forward
    val fabVisible = !listState.canScrollForward && !listState.canScrollBackward || listState.canScrollForward
    // Reruns only when visibility flips: at the list's end canScrollForward is false and
    // canScrollBackward true, so the button hides.
    LaunchedEffect(fabVisible) {
        setFabVisibility(fabVisible)
    }
    VerticalList(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) { itemAction ->
        itemsWithEmptyState(
            defectItems,
            itemContent = DefectDefectClosure3x1x1(
                itemAction,
                DefectDetail,
                defectAddFastPhotosDelegate,
                this@Defect,
                context,
                defectActionsDelegate,
                scope
            )
        )
    }
}
