/*
 * Shows the detail screen for one planned street part on either the night or the day shift. The
 * `shiftType` input selects which shift's action groups, start, complete and reopen functions, geo
 * element and attachments element are used. The chosen geo element is added as map layers. The
 * sync status from the context starts a sync when it is missing, and it also controls the
 * `StreetPartLo` content. All pieces go into `PlannedStreetPartUi`, and `StreetPartLo` reports a
 * count back through `setCount`.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.belvirel.oek.sg.inspector.geo.MapGeorangeRecalculate
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUiData
import com.belvirel.oek.sg.inspector.streetpartlo.StreetPartLo
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.actions.ActionFab
import group.infotech.mp.config.screen.actions.ActionsContextMenu
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.rememberIcon
import group.infotech.mp.config.screen.start
import group.infotech.mp.context.getValue
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers
import kotlin.properties.ReadOnlyProperty

@Composable
fun Screens.PlannedStreetPartDetail() {
    MapGeorangeRecalculate()
    val context = start()
    val shiftType: String by input
    val shiftId: Long by input
    val attributesDelegate = element()

    // Any `shiftType` other than exactly "night", such as "day" or an empty string, picks the Day
    // variant. Both delegates are declared, but only one is returned.
    val actions = run {
        val NightPlannedStreetPartsActions by actions()
        val DayPlannedStreetPartsActions by actions()
        if (shiftType == "night") NightPlannedStreetPartsActions else DayPlannedStreetPartsActions
    }

    val StreetPartLoSelection by actions()
    val PlannedStreetPartLoActions by actions()
    val moreActions by actions()

    // The result is true when any one of the selected shift's three functions reports a true
    // `value`. The other shift's functions are never declared.
    val canExecute = run {
        if (shiftType == "night") {
            val NightStart: ExecutableFunction by function()
            val NightComplete: ExecutableFunction by function()
            val NightReopen: ExecutableFunction by function()
            NightStart.value || NightComplete.value || NightReopen.value
        } else {
            val DayStart: ExecutableFunction by function()
            val DayComplete: ExecutableFunction by function()
            val DayReopen: ExecutableFunction by function()
            DayStart.value || DayComplete.value || DayReopen.value
        }
    }

    val streetGeoElement = run {
        val NightStreetGeo by element()
        val DayStreetGeo by element()
        if (shiftType == "night") NightStreetGeo else DayStreetGeo
    }

    val attachmentsElement = run {
        val nightAttachments by element()
        val dayAttachments by element()
        if (shiftType == "night") nightAttachments else dayAttachments
    }

    val attachmentItems = collectListItems(attachmentsElement)
    val androidContext = LocalContext.current
    // `remember` does the service lookup once and keeps the result across recompositions. The `!!`
    // throws if the system service returns null.
    val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }

    maps.addMapLayers(streetGeoElement)

    val MarkLosSequential: ExecutableFunction by function()
    // This is true only when a shift function and `MarkLosSequential` are both executable. Its
    // negation is passed to both `ActionFab` calls.
    val executing = canExecute && MarkLosSequential.value

    val streetName: String by context
    val periodicityId: Long? by context
    val inventoryNumber: Long by context

    // The count starts at 0 and changes only through `setCount`, which goes to `StreetPartLo`. The
    // new value then comes back into `PlannedStreetPartUi` on the next recomposition.
    val (count, setCount) = remember { mutableIntStateOf(0) }

    val sync_info_status: String? by context
    val sync_info_icon: String by context
    val sync_icon = rememberIcon(sync_info_icon)
    val syncData: ExecutableFunction by function()
    val showSyncInfoDialogDelegate: ReadOnlyProperty<Any?, ExecutableFunction> = function()

    // Start a sync while the sync status is still unknown
    LaunchedEffect(sync_info_status) {
        // The effect is keyed on the status, so it runs again on every status change. Only a null
        // status calls `syncData`, so a status that returns to null starts another sync.
        if (sync_info_status == null) {
            syncData()
        }
    }

    // The pager opens on page index 1, which is the second page, not the first.
    PlannedStreetPartUi(
        shiftId,
        inventoryNumber,
        rememberPagerState(initialPage = 1, pageCount = PlannedStreetPartDetailPlannedStreetPartDetailClosure3),
        {
            ActionFab(actions, context, !executing)
            ActionFab(PlannedStreetPartLoActions, context, !executing)
        },
        {
            PlannedStreetPartDetails(
                streetName,
                periodicityId?.let { PeriodicityDictionaryManager.periodicities[it.toInt()] }
                    ?: PeriodicityUiData("Не определена", 0, null),
                { PlannedStreetPartDetailPlannedStreetPartDetailClosure5x2(this, context, attributesDelegate)() },
                { PlannedStreetPartDetailPlannedStreetPartDetailClosure5x3(attachmentItems)(it) },
                { PlannedStreetPartDetailPlannedStreetPartDetailClosure5x4(showSyncInfoDialogDelegate, sync_icon)() }
            )
        },
        {
            ActionsContextMenu(moreActions, context)
            ToolbarActions(StreetPartLoSelection, context)
        },
        count
    ) {
        // The first argument is true for any status other than "DONE" or "ERROR". For example,
        // null or "IN_PROGRESS" gives true, and "DONE" gives false.
        StreetPartLo(!(sync_info_status == "DONE" || sync_info_status == "ERROR"), setCount)
    }
}
