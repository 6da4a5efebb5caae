/*
 * Builds the defect detail screen from screen inputs, context values and configured elements, then
 * passes them to DefectUi. It calls start() first, reads the shift and defect keys from input, and
 * registers four functions and two action sets. The running flags of those functions decide
 * whether the action controls are enabled. Context booleans are packed into a StreetPartLoStatus
 * for the details page, while attribute and attachment elements feed the defect and elimination
 * pages. The map layer comes from one of four geo elements, chosen by the express flag and the
 * shift type, and the pager moves to page 1 once elimination is true.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.belvirel.oek.sg.inspector.streetpartlo.StreetPartLoStatus

import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions.ActionFab
import group.infotech.mp.config.screen.actions.ActionsBottomSheetContent
import group.infotech.mp.config.screen.actions.ActionsBottomSheetContentButton
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.start
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import group.infotech.mp.map.addMapLayers
import group.infotech.mp.map._Component

@Composable
fun Screens.DefectDetail() {
    // The returned context is passed to every action set and closure below, and the `by context`
    // delegates read their values from it.
    val context = start()
    val shiftType: String by input
    val shiftId: Long by input
    val inventoryNumber: Long by input
    val loCode: Long by input
    val defectNumber: Long by input
    val is_express_defect by input.boolean
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    val ConfirmDefect by function()
    val CheckupDefect by function()
    val DeleteDefect by function()
    val RejectDefectElimination by function()
    // Actions are disabled while any of the defect functions is running
    val executing = ConfirmDefect.value
        || CheckupDefect.value
        || DeleteDefect.value
        || RejectDefectElimination.value

    val DefectDetailActions by actions()
    val RejectDefectEliminationActions by actions()

    val lamps: Long? by context
    val sequential by context.boolean
    val continuous by context.boolean
    val defect_type: String? by context
    val lo_component: String by context
    val shortCode: String by context
    val `24` by context.boolean
    val super_24 by context.boolean
    val elimination by context.boolean
    val rejected by context.boolean
    val repeat by context.boolean

    val attributes by element()
    val attachments by element()
    val attachmentItems = collectListItems(attachments)
    val eliminationAttributes by element()
    val eliminationAttachments by element()
    val eliminationAttachmentItems = collectListItems(eliminationAttachments)

    // Each branch calls element() with its own pair of names, so only the geo elements matching
    // the express flag are looked up.
    if (is_express_defect) {
        val NightExpressGeo by element()
        val DayExpressGeo by element()
        // Only the exact string "night" selects the night layer, so "day", "Night" or any other
        // value gets the day layer.
        val geo = if (shiftType == "night") NightExpressGeo else DayExpressGeo
        val androidContext = LocalContext.current
        // remember keeps the service lookup from the first composition, and `!!` throws if
        // getSystemService returns null. addMapLayers itself sits outside remember and runs on
        // every recomposition.
        val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
        maps.addMapLayers(geo)
    } else {
        val DayLoGeo by element()
        val NightLoGeo by element()
        val geo = if (shiftType == "night") NightLoGeo else DayLoGeo
        val androidContext = LocalContext.current
        val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
        maps.addMapLayers(geo)
    }

    // The page count comes from the closure, and the pager starts on page 0.
    val pagerState = rememberPagerState(pageCount = DefectDetailDefectDetailPagerStateClosure)

    // Show the elimination page when the defect has an elimination
    LaunchedEffect(elimination) {
        if (elimination) {
            // The effect reruns whenever elimination changes, but turning it back to false does
            // not scroll back to page 0.
            pagerState.scrollToPage(1)
        }
    }

    // After the keys and states, the five content lambdas go in this order: sheet content, FAB,
    // sheet button, defect details page, and the trailing elimination page.
    DefectUi(
        shiftId,
        inventoryNumber,
        loCode,
        defectNumber,
        pagerState,
        sheetState,
        {
            ActionsBottomSheetContent(DefectDetailActions, context, sheetState)
        },
        {
            // The FAB uses the rejection action set while both sheet lambdas use
            // DefectDetailActions, and each is disabled while executing is true.
            ActionFab(RejectDefectEliminationActions, context, !executing)
        },
        {
            ActionsBottomSheetContentButton(DefectDetailActions, context, sheetState, !executing)
        },
        {
            // lamps is narrowed from Long? with toInt(), so null stays null, while a value above
            // Int range wraps. The first argument is always null here.
            val status = StreetPartLoStatus(
                null,
                elimination,
                rejected,
                repeat,
                lamps?.toInt(),
                sequential,
                continuous,
                `24`,
                super_24,
            )
            // A missing defect_type is shown as an empty string, and the attachment lambda
            // forwards its parameter to the closure built from attachmentItems.
            DefectDetailsUi(
                lo_component,
                shortCode,
                defect_type ?: "",
                status,
                { DefectDetailDefectDetailClosure5x1(this, context, attributes)() },
                { DefectDetailDefectDetailClosure5x2(attachmentItems)(it) },
            )
        },
    ) {
        // Built the same way as the details page, but it reads the elimination attribute and
        // attachment elements.
        DefectEliminationDetails(
            { DefectDetailDefectDetailClosure6x1(this, context, eliminationAttributes)() },
            { DefectDetailDefectDetailClosure6x2(eliminationAttachmentItems)(it) },
        )
    }
}
