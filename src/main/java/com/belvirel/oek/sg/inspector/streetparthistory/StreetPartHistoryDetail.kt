/*
 * Builds the street part history detail screen: it reads the showOld flag from the screen context
 * and the inventory number from the screen input, and looks up two elements and a toggle function.
 * It then hands all of these to StreetPartHistoryDetailUi, which shows them and places both
 * attribute blocks in its scrollable body.
 */
package com.belvirel.oek.sg.inspector.streetparthistory

import androidx.compose.runtime.Composable
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.config.screen.elements.attribute.OnTextAttributes
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.start
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue

@Composable
public fun Screens.StreetPartHistoryDetail() {
    val context = start()

    // Read through a delegate, so each access gets the current context value; the same flag drives
    // the footer switch and the colour of every text attribute.
    val showOld by context.boolean

    val input = this.input
    // The delegate reads the input entry named inventoryNumber as a Long; it is only shown in the
    // toolbar title.
    val inventoryNumber: Long by input

    // Element and function delegates are resolved by their property names
    val attributes by element()
    val attributes2 by element()
    val toggleOld by function()

    StreetPartHistoryDetailUi(
        inventoryNumber = inventoryNumber,
        showOld = showOld,
        toggleOld = toggleOld
    ) {
        Attributes(attributes, context)

        // Unlike the plain Attributes block above, each text attribute here is drawn by
        // StreetPartHistoryDetailAttributeUi, so its value colour follows showOld.
        OnTextAttributes(attributes2, context) { title, value, modifier ->

            StreetPartHistoryDetailAttributeUi(
                title = title,
                value = value,
                modifier = modifier,
                showOld = showOld
            )
        }
    }
}
