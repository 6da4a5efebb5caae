/*
 * Builds the shift screen by reading inputs, screen state, callable functions and context values
 * from the screen configuration through delegated properties, then passing them to ShiftUi as
 * paged content. The details, planned street parts and express inspection content go to
 * pageOneContent, pageTwoContent and pageThreeContent. The two list contents report their item
 * counts back through setter callbacks into local int states, which ShiftUi receives as
 * participantsCount and unplannedCount. One bottom sheet state is shared by the actions sheet, its
 * footer button and ShiftUi. A derived page check decides which of the two list contents shows its
 * map.
 */
package com.belvirel.oek.sg.inspector.shift

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

import com.belvirel.oek.sg.inspector.express.ExpressInspection
import com.belvirel.oek.sg.inspector.streetpart.PlannedStreetParts

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.rememberIcon
import group.infotech.mp.config.screen.rememberColorOrNull
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.actions.ActionsBottomSheetContent
import group.infotech.mp.config.screen.actions.ActionsBottomSheetContentButton
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import group.infotech.mp.design.ui.ToolbarNavigationIcon
import group.infotech.mp.screen.router.drawer.openDrawer

/**
 * Extension on Screens, so the page content can pass the receiver (this@Shift) on to the details
 * content and to ExpressInspection.
 */
@Composable
fun Screens.Shift() {
    // The context returned by start() supplies the delegated values below and is also passed to
    // the actions sheet, the footer button, the toolbar actions and the details content.
    val context = start()
    val input = this.input
    // The delegated property names are the keys looked up in the screen configuration.
    val shiftType: String by input
    // Only shiftId.value is read here, both for the bootstrap check and for ShiftUi.
    val shiftId: MutableState<Long?> by screenState()
    val startShift: ExecutableFunction by function()
    val actions by actions()
    val attributes: Element by element()
    val complete: ExecutableFunction by function()
    val uncomplete: ExecutableFunction by function()
    val showSyncInfoDialog: ExecutableFunction by function()
    val updateShiftIdAfterBootstrap: ExecutableFunction by function()
    val id: Long? by context
    val status: String by context
    val color: String? by context
    val summary: String by context
    val sync_info_icon: String by context
    val sync_info_status: String by context
    // True while either complete or uncomplete reports true; it is passed negated as the footer
    // button's last argument, so the button gets false during that time.
    val shiftIsTerminating = complete.value || uncomplete.value
    // Starts hidden; the same state object goes to the sheet content, the footer button and
    // ShiftUi, so all three act on one sheet.
    val actionsSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // A second actions() lookup, keyed by the name filter, used only for the toolbar actions.
    val filter by actions()
    val compact by context.boolean
    val unknownIcon = rememberIcon(sync_info_icon)
    // Starts at 0 and changes only when PlannedStreetParts calls the setter; for example,
    // setCount(5) makes participantsCount 5 on the next recomposition.
    val (plannedStreetPartsCount, setPlannedStreetPartsCount) = remember { mutableIntStateOf(0) }
    val (expressInspectionCount, setExpressInspectionCount) = remember { mutableIntStateOf(0) }
    // Once the context delivers an id and no shift id is stored yet, refresh it.
    LaunchedEffect(id) {
        // Re-runs whenever id changes; with id 42 and no stored shiftId it calls the function, but
        // once shiftId holds a value it does nothing.
        if (shiftId.value == null && id != null)
            updateShiftIdAfterBootstrap()
    }
    val pagerState = rememberPagerState(pageCount = ShiftShiftPagerStateClosure)
    // derivedStateOf recomputes only when the page changes; page index 2 gives true, so
    // ExpressInspection gets showMap true and PlannedStreetParts gets false.
    val showExpressInspection by remember { derivedStateOf { pagerState.currentPage == 2 } }

    // shiftLoading is true for any sync status other than "DONE" or "ERROR", so a status of
    // "RUNNING" marks the shift as loading.
    ShiftUi(
        shiftId = shiftId.value,
        shiftType = shiftType,
        pagerState = pagerState,
        onClick = { startShift.execute() },
        sheetState = actionsSheetState,
        sheetContent = {
            ActionsBottomSheetContent(
                actions,
                context,
                actionsSheetState
            )
        },
        pageOneFooter = {
            ActionsBottomSheetContentButton(
                actions,
                context,
                actionsSheetState,
                !shiftIsTerminating
            )
        },
        toolbarActions = {
            ToolbarActions(
                filter,
                context
            )
        },
        navigation = {
            ShiftAccordionTitleIcon()
        },
        pageOneContent = {
            ShiftDetails(
                title = summary,
                status = status,
                statusColor = rememberColorOrNull(color),
                content = { ShiftShiftClosure8x1(this@Shift, context, attributes)() },
                overlay = { ShiftShiftClosure8x2(showSyncInfoDialog, unknownIcon)() }
            )
        },
        participantsCount = plannedStreetPartsCount,
        pageTwoContent = {
            PlannedStreetParts(
                showMap = !showExpressInspection,
                compact = compact,
                shiftLoading = sync_info_status != "DONE" && sync_info_status != "ERROR",
                setCount = setPlannedStreetPartsCount
            )
        },
        unplannedCount = expressInspectionCount,
        pageThreeContent = {
            ExpressInspection(
                this@Shift,
                showMap = showExpressInspection,
                setCount = setExpressInspectionCount
            )
        },
    )
}

// The shift screen's toolbar navigation icon: it opens the drawer (the shift is a drawer destination).
@Composable
fun ShiftAccordionTitleIcon() = ToolbarNavigationIcon(openDrawer)
