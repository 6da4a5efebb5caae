/*
 * Lays out the history detail screen as a full-height column with a toolbar titled with the
 * inventory number, a scrolling body for the caller's content, a divider and a footer row with a
 * label and a switch. The footer row and the switch both call toggleOld, and the caller passes the
 * new showOld back in. A second composable draws one attribute, choosing the value's text colour
 * from whether the value is null and from showOld.
 */
package com.belvirel.oek.sg.inspector.streetparthistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import group.infotech.mp.design.ui.Attribute
import group.infotech.mp.design.ui.Toolbar

@Composable
internal fun StreetPartHistoryDetailUi(
    inventoryNumber: Long,
    showOld: Boolean,
    toggleOld: () -> Unit,
    content: @Composable () -> Unit
) {
    // One remembered source is shared by the clickable row and the Switch, so a tap anywhere on
    // the row gives the switch the same press feedback; the row itself sets no indication.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Toolbar(title = "Запись история участка $inventoryNumber")

        // weight(1f) gives the scroll area all height left after the toolbar and footer, so the
        // footer stays at the bottom; the nested scroll interop connection lets this scrolling
        // work with a View-based scrolling parent.
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            content()
        }

        Divider()


        // Insets are applied only on the start and bottom sides, so the footer stays clear of the
        // system bars there, and the 16 dp padding is added inside them.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = toggleOld
                )
                .windowInsetsPadding(
                    WindowInsets
                        .safeDrawing
                        .only(
                            WindowInsetsSides.Start + WindowInsetsSides.Bottom
                        )
                )
                .padding(all = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(
                space = 16.dp
            ),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "Отображать старые значения",
                modifier = Modifier.weight(1f)
            )

            // onCheckedChange ignores the new value and just calls toggleOld, so the switch only
            // moves when the caller passes a new showOld.
            Switch(
                interactionSource = interactionSource,
                checked = showOld,
                onCheckedChange = { toggleOld() },
            )
        }
    }
}

@Composable
internal fun StreetPartHistoryDetailAttributeUi(
    title: String?,
    value: String?,
    modifier: Modifier,
    showOld: Boolean
) {
    val oldColor = Color(0xFF0BA536)
    val newColor = Color(0xFFEE0A0A)
    val nullColor = Color(0xFF706666)

    // Checks run in order, so a null value always gets nullColor whatever showOld is; for example,
    // value "5" gets newColor when showOld is true and oldColor when it is false.
    val color = when {
        value == null -> nullColor

        showOld -> newColor
        else -> oldColor
    }

    // A null title becomes an empty caption, and a null value is shown as the "Нет данных"
    // placeholder in nullColor.
    Attribute(
        caption = title ?: "",
        modifier = modifier,
        content = {
            Text(
                text = value ?: "Нет данных",
                style = MaterialTheme.typography.body1,

                color = color,
            )
        }
    )
}
