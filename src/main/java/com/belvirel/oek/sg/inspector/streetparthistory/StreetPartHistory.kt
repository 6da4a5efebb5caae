/*
 * Shows a paged history list for the inventory number passed in as input, with a toggle for
 * already-read entries and toolbar actions. The context from start() holds the two toggle flags
 * and is also handed to the toolbar. Rows come from the list element through the paging helper,
 * and each row reads its text fields and read flag from its own item. Clicking a row hands that
 * item to the detail function.
 */
package com.belvirel.oek.sg.inspector.streetparthistory

import androidx.compose.foundation.clickable
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.list.paging.collectListLazyPagingItems
import group.infotech.mp.config.screen.list.paging.pagingItemsWithLoadStates
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue

@Composable
fun Screens.StreetPartHistory() {
    val inventoryNumber: Long by input
    // ctx must exist before the two flags below, since both are read from it.
    val ctx = start()
    val showAlreadyRead by ctx.boolean
    val toggleShowAlreadyReadEnabled by ctx.boolean

    val list: Element by element()
    val actions by actions()
    val toggleShowAlreadyRead: ExecutableFunction by function()
    val StreetPartHistoryDetail: ExecutableFunction by function()

    val items = collectListLazyPagingItems(list)

    // checked and enabled come from separate flags, so the toggle can appear checked while
    // disabled.
    StreetPartHistoryUi(
        partId = inventoryNumber,
        checked = showAlreadyRead,
        onClick = toggleShowAlreadyRead,
        enabled = toggleShowAlreadyReadEnabled,
        actions = {
            ToolbarActions(actions, ctx)
        },
        content = {
            StreetPartHistoryListUi(
                content = {
                    pagingItemsWithLoadStates(items) { item ->
                        val date: String by item
                        val keysDiffSummary: String by item
                        val oldValuesDiffSummary: String by item
                        val newValuesDiffSummary: String by item
                        val already_read by item.boolean

                        StreetPartHistoryItemUi(
                            modifier = Modifier.animateItem().clickable {
                                StreetPartHistoryDetail(item)
                            },
                            date = date,
                            schedule = keysDiffSummary,
                            street = oldValuesDiffSummary,
                            inspector = newValuesDiffSummary,
                            read = already_read,
                        )

                        // A divider follows every row, including the last one.
                        Divider()
                    }
                }
            )
        }
    )
}
