package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import group.infotech.android.json.JSON
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.itemsWithEmptyState
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.context.getValue
import group.infotech.mp.design.ui.VerticalList
import group.infotech.mp.map._Component
import kotlin.reflect.typeOf

@Composable
fun Screens.StreetPartLo(loDataLoading: Boolean, setCount: (Int) -> Unit) {
    val shiftType: String? by input
    // Delegates are handed to the item content, which reads them by property name.
    val streetPartLoItemClickInStreetPartDetailDelegate = function()
    val streetPartLoList2MapDelegate = function()
    val fucusedLoDelegate = screenState<Long?>()
    val fucusedLo by fucusedLoDelegate
    val selecting by screenState<Boolean?>()
    val selectedLosDelegate = screenState<Any?>()
    val selectedLos by selectedLosDelegate

    val isSelecting = selecting.value
    val inputDataOfSelectedList = selectedLos
    val dataOfSelectedList = inputDataOfSelectedList.value
    // Selected LO ids may arrive as a JSON string; replace it with the parsed list.
    LaunchedEffect(dataOfSelectedList) {
        if (dataOfSelectedList is String) {
            inputDataOfSelectedList.value = JSON.INSTANCE.fromJson(dataOfSelectedList, typeOf<List<Long>>()) as List<Long>
        }
    }

    // Disable double tap to zoom in when selecting.
    val context = LocalContext.current
    val maps = remember { context.getSystemService(_Component::class.java)!!.maps }

    DisposableEffect(isSelecting) {
        maps.mapboxMap.gesturesPlugin { it.doubleTapToZoomInEnabled = isSelecting != true }
        onDispose { maps.mapboxMap.gesturesPlugin { it.doubleTapToZoomInEnabled = true } }
    }

    // Get data list
    val loElement = run {
        val NightStreetPartLo: Element by element()
        val DayStreetPartLo: Element by element()
        if (shiftType == "night") NightStreetPartLo else DayStreetPartLo
    }
    val list = collectListItems(loElement)
    // When the data list size changes, update the count.
    LaunchedEffect(list.size) {
        setCount(list.size)
    }
    // Show loading view if data is loading.
    if (loDataLoading) {
        VerticalList(
            modifier = Modifier.fillMaxSize(),
            content = StreetPartLoStreetPartLoClosure3,
        )
    } else {
        // Create list state.
        val listState = rememberLazyListState()
        // When the focused LO changes, try to scroll the list view to the item position.
        LaunchedEffect(fucusedLo.value) {
            val index = list.indexOfFirst { it.id == fucusedLo.value }
            if (index != -1) {
                listState.animateScrollToItem(index = index)
            }
        }
        VerticalList(Modifier.fillMaxSize(), listState) { action ->
            // Add a empty state view.
            itemsWithEmptyState(
                list,
                itemContent = StreetPartLoStreetPartLoClosure6x1x1(
                    action,
                    streetPartLoList2MapDelegate,
                    streetPartLoItemClickInStreetPartDetailDelegate,
                    selectedLosDelegate,
                    fucusedLoDelegate,
                    input,
                ),
            )
        }
    }
}
