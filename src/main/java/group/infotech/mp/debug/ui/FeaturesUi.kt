/*
 * Draws a debug screen of feature flags with Compose: an entry row that opens it, and a scrollable
 * list that makes one switch row for each entry of the features map. Both the row and its switch
 * pass the entry's key to toggle, and the toolbar refresh action calls reset. The switch only
 * shows feature.second, so a change appears only after the caller recomposes with a new map.
 */
package group.infotech.mp.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import group.infotech.mp.debug.R
import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.ui.Action
import group.infotech.mp.design.ui.SettingUi
import group.infotech.mp.design.ui.Toolbar

/**
 * Entry row for a settings list; it passes onClick through and keeps no state of its own.
 */
@Composable
fun FeaturesSettingScontent(
    onClick: () -> Unit,
) {
    SettingUi(
        painter = painterResource(R.drawable.toggle_on),
        string = "Фичи",
        onClick = onClick,
    )
}

/**
 * features maps each key to a pair of display label and current on/off state; rows follow the
 * map's iteration order.
 */
@Composable
fun FeaturesScontent(
    features: Map<String, Pair<String, Boolean>>,
    toggle: (String) -> Unit,
    reset: () -> Unit,
) {
    MpTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Toolbar(
                title = "Фичи",
            ) {
                Action(icon = rememberVectorPainter(Icons.Outlined.Refresh), onClick = reset)
            }
            // The nested-scroll interop lets this column scroll inside a View-based scrolling
            // parent, and the bottom system-bar padding keeps the last row above the navigation
            // bar.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(state = rememberScrollState())
                    .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                features.forEach { (key, feature) ->

                    val action = remember(toggle, key) { { toggle(key) } }
                    SettingUi(
                        painter = null,
                        string = feature.first,
                        onClick = action,
                    ) {
                        Switch(
                            checked = feature.second,
                            onCheckedChange = remember(toggle, key) { { _: Boolean -> toggle(key) } },
                        )
                    }
                }
            }
        }
    }
}
