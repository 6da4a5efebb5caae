/*
 * Builds the detail screen of a street part as a Composable: it reads the shift type, ids and
 * screen elements from screens, picks a day or night map layer and adds it to the maps component,
 * then hands everything to StreetPartLoUi as values and slot lambdas. The defect count and the
 * visibility of the defect button are state held here. The defects slot writes them through
 * setCount and setFabVisible, and they come back as defectAmount and as the animated scale of the
 * defect button.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext

import com.belvirel.oek.sg.inspector.defect.Defect
import com.belvirel.oek.sg.inspector.defect.DefectCreateFloatingActionButton
import com.belvirel.oek.sg.inspector.geo.MapGeorangeRecalculate

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.actions.ActionFab
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import group.infotech.mp.map.Maps
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers

@Composable
public fun StreetPartLoDetail(screens: Screens) {
  screens.MapGeorangeRecalculate()
  // The context returned by start() backs the reads of code, multi and create below and is passed
  // to ActionFab and Attributes.
  val context: MpContext = screens.start()
  val `shiftType`: String by screens.`input`
  val `shiftId`: Long by screens.`input`
  val `inventoryNumber`: Long by screens.`input`
  val `attributes`: Element by screens.element()
  val `actions` by screens.actions()
  val `toggleMulti`: ExecutableFunction by screens.function()
  val `CreateDefect`: ExecutableFunction by screens.function()
  val `QuickDefectEdit` by screens.actions()
  val `attachments`: Element by screens.element()
  val `attachmentItems` = screens.collectListItems(attachments)
  // Map layers depend on the shift type
  val `layerElement`: Element = run {
    val `DayLoGeo`: Element by screens.element()
    val `NightLoGeo`: Element by screens.element()
    when {
      // Only the exact string night picks the night layer; any other shift type falls through to
      // the day layer.
      `shiftType` == "night" -> NightLoGeo
      else -> DayLoGeo
    }
  }
  val `context1` = LocalContext.current
  // remember keeps the system-service lookup to the first composition; the !! throws if no
  // _Component service is registered.
  val `maps`: Maps = remember { context1.getSystemService(_Component::class.java)!!.maps }
  maps.addMapLayers(layerElement)
  val `code`: Long by context
  val `multi`: Boolean by context.boolean
  val `create`: Boolean by context.boolean
  // Starts at 0 and changes only when the defects content calls setCount; it is shown as
  // defectAmount.
  val (`count`: Int, `setCount`: (Int) -> Unit) = remember {
    mutableIntStateOf(0)
  }
  val (`fabVisible`: Boolean, `setFabVisible`: (Boolean) -> Unit) = remember {
    mutableStateOf(true)
  }
  // Animates between 0 and 1 whenever setFabVisible flips the flag, so the button scales in or out
  // instead of vanishing at once.
  val `fabSize` by animateFloatAsState(if (fabVisible) 1f else 0f, label = "")
  // The pager opens on index 1 of its two pages.
  return StreetPartLoUi(
    `shiftId` = shiftId,
    `inventoryNumber` = inventoryNumber,
    `code` = code,
    `pagerState` = rememberPagerState(1, pageCount = { 2 }),
    `topBar` = {
        screens.ToolbarActions(QuickDefectEdit)
      },
    `floatingActionButton` = {
        screens.ActionFab(actions, context)
      },
    `defectButton` = {
        if (create) {
          // The defect button is composed only while create is true; while it is, its size follows
          // fabSize.
          DefectCreateFloatingActionButton(CreateDefect, toggleMulti, multi,
              modifier = Modifier.graphicsLayer {
                  // Setting both axes to the same value keeps the button's proportions during the
                  // animation.
                  scaleX = fabSize
                  scaleY = fabSize
                })
        }
      },
    `details` = {
        StreetPartLoDetails(
          details = {
              screens.Attributes(attributes, context)
            },
          attachments = { StreetPartLoDetailStreetPartLoDetailClosure7x2(attachmentItems)(it) }
        )
      },
    `defectAmount` = count,
    `defects` = {
        screens.Defect(setCount, setFabVisible)
      }
  )
}
