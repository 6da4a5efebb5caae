package group.infotech.mp.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import group.infotech.mp.config.element.Element

/** Puts the screen's map-layer element on the global map while the screen is shown. */
@Composable
fun Maps.addMapLayers(element: Element) {
    LaunchedEffect(this, element) {
        addLayers(mapboxMap, element)
    }
}
