package com.belvirel.oek.sg.inspector.streetparthistory

import androidx.compose.foundation.clickable
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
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
import group.infotech.mp.context.getBoolean
import group.infotech.mp.context.getValue

@Composable
fun Screens.StreetPartHistory() {
    val inventoryNumber: Long by input
    val ctx = start()
    val showAlreadyRead by ctx.getBoolean()
    val toggleShowAlreadyReadEnabled by ctx.getBoolean()

    val list: Element by element()
    val actions by actions()
    val toggleShowAlreadyRead: ExecutableFunction by function()
    val StreetPartHistoryDetail: ExecutableFunction by function()

    val items = collectListLazyPagingItems(list)

    StreetPartHistoryUi(
        inventoryNumber = inventoryNumber,
        showAlreadyRead = showAlreadyRead,
        toggleShowAlreadyRead = toggleShowAlreadyRead,
        toggleShowAlreadyReadEnabled = toggleShowAlreadyReadEnabled,
        toolbarActions = {
            ToolbarActions(actions, ctx)
        },
        list = {
            StreetPartHistoryListUi(
                items = {
                    pagingItemsWithLoadStates(items) { item ->
                        val date: String by item
                        val keysDiffSummary: String by item
                        val oldValuesDiffSummary: String by item
                        val newValuesDiffSummary: String by item
                        val already_read by item.getBoolean()

                        StreetPartHistoryItemUi(
                            modifier = Modifier.animateItem().clickable {
                                StreetPartHistoryDetail(item)
                            },
                            date = date,
                            keysDiffSummary = keysDiffSummary,
                            oldValuesDiffSummary = oldValuesDiffSummary,
                            newValuesDiffSummary = newValuesDiffSummary,
                            alreadyRead = already_read,
                        )

                        Divider()
                    }
                }
            )
        }
    )
}
