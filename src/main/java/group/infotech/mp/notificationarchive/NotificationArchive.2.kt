package group.infotech.mp.notificationarchive

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.ConfigScreenContainer
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.config.screen.list.paging.collectListLazyPagingItems
import group.infotech.mp.context.getValue
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.design.ui.Action
import group.infotech.mp.design.ui.Pager
import group.infotech.mp.design.ui.Toolbar
import group.infotech.mp.design.ui.page

class NotificationArchive(
    dependencies: ConfigScreenContainer.Dependencies
) : ConfigScreenContainer(dependencies) {

    @Composable
    override fun Content() {
        val pagerState = rememberPagerState { 2 }

        val notification_list: Element by element()
        // Counts are taken from the index of the last loaded item of each list
        val newCount = remember { mutableStateOf(0) }
        val nonRead = mpContextOf("read" to false)
        val new = collectListLazyPagingItems(notification_list, nonRead)
        newCount.value = new.itemSnapshotList.items.lastOrNull()?.index?.plus(1) ?: 0
        val readContext = mpContextOf("read" to true)
        val readCount = remember { mutableStateOf(0) }
        val read = collectListLazyPagingItems(notification_list, readContext)
        readCount.value = read.itemSnapshotList.items.lastOrNull()?.index?.plus(1) ?: 0

        Column(
            Modifier.fillMaxSize()
        ) {
            val notifications: String? by dictionary
            Toolbar(
                title = notifications.orEmpty(),
                navigationIcon = {
                },
                actions = {
                    val NotificationArchiveMarkReadAll: ExecutableFunction by function()
                    val NotificationArchiveDelete: ExecutableFunction by function()
                    IconButton(
                        onClick = {
                            NotificationArchiveDelete(nonRead)
                            NotificationArchiveDelete(readContext)
                            read.refresh()
                            new.refresh()
                        },
                        content = {
                            Icon(
                                Icons.Filled.CleaningServices,
                                contentDescription = null
                            )
                        }
                    )
                    if (pagerState.currentPage == 0 && newCount.value > 0) {
                        Action(
                            icon = rememberVectorPainter(Icons.Outlined.CheckCircle),
                            onClick = NotificationArchiveMarkReadAll
                        )
                    }
                }
            )

            Pager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                initPages = {
                    val notifications_new: String? by dictionary
                    page(
                        notifications_new + if (newCount.value > 0) " (${newCount.value})" else "",
                        false,
                        content = { NotificationList(new, nonRead) },
                    )
                    val notifications_read: String? by dictionary
                    page(
                        notifications_read + if (readCount.value > 0) " (${readCount.value})" else "",
                        true,
                        content = { NotificationList(read, readContext) },
                    )
                }
            )
        }
    }
}
