package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import group.infotech.mp.config.screen.PeekPopArgs
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.itemsWithEmptyState
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.context.getValue
import group.infotech.mp.design.theme.MDTheme
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.design.ui.Loader
import group.infotech.mp.design.ui.VerticalList
import group.infotech.mp.design.ui.actionPanel
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers

import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Composable
fun Screens.PlannedStreetParts(
    showMap: Boolean,
    compact: Boolean,
    shiftLoading: Boolean,
    setCount: (Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    val shiftType: String by input

    // Elements, actions and functions are resolved by the name of the delegated property
    val NightPlannedStreetParts by element()
    val DayPlannedStreetParts by element()
    val element = if(shiftType == "night") NightPlannedStreetParts else DayPlannedStreetParts

    val NightPlannedStreetPartsActions by actions()
    val DayPlannedStreetPartsActions by actions()
    val actions = if(shiftType == "night") NightPlannedStreetPartsActions else DayPlannedStreetPartsActions

    val PlannedStreetPartDetail by function()

    val NightStreetsGeo by this.element()
    val DayStreetsGeo by this.element()
    val streetsGeoElement = if(shiftType == "night") NightStreetsGeo else DayStreetsGeo

    if(showMap) {
        val context = LocalContext.current
        val maps = remember { context.getSystemService(_Component::class.java).maps }
        maps.addMapLayers(streetsGeoElement)
    }

    val PlannedStreetPartList2Map by function()

    val listItems = collectListItems(element)

    LaunchedEffect(listItems.size) {
        setCount(listItems.size)
    }

    if(shiftLoading) {
        VerticalList(modifier = Modifier.fillMaxSize()) {
            item(key = -1) {
                Loader(
                    modifier = it(this).fillParentMaxSize(),
                )
            }
        }
    } else {
        val focusedStreetPart by screenState()
        val listState = rememberLazyListState()
        // Scroll to the focused street part whenever it changes
        LaunchedEffect(focusedStreetPart.value) {
            val index = listItems.indexOfFirst { item ->
                val inventoryNumber: Long by item
                inventoryNumber == focusedStreetPart.value
            }

            if(index != -1) {
                listState.animateScrollToItem(index)
            }
        }

        VerticalList(modifier = Modifier.fillMaxSize(), state = listState) { itemModifier ->
            itemsWithEmptyState(listItems) {
                val itemMap = PlannedStreetPartList2Map(it)

                ListItem(
                    screens = this@PlannedStreetParts,
                    item = it,
                    modifier = itemModifier(this).actionPanel(
                        actions = actions,
                        item = Json.encodeToString(itemMap),
                        dataRefs = PeekPopArgs.PeekPopDataRefs(PlannedStreetPartList2Map, PlannedStreetPartDetail)
                    ) { argsString ->
                        scope.launch {
                            val clickItem = Json.parseToJsonElement(argsString) as JsonObject
                            val uid = it["inventoryNumber"]!!
                            focusedStreetPart.value = uid
                            if(compact) this@PlannedStreetParts.setScreen(
                                "Detail",
                                PlannedStreetPartDetail,
                                uid
                            ) else this@PlannedStreetParts.setScreen(
                                "PlannedStreetPartAdd",
                                PlannedStreetPartDetail,
                                clickItem
                            )
                        }
                    },
                    backgroundColor = if(it["inventoryNumber"] == focusedStreetPart.value)
                        MDTheme.colors.primaryContainer else MDTheme.colors.surface
                )
            }
        }
    }
}
