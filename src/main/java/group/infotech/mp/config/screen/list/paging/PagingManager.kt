package group.infotech.mp.config.screen.list.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.PagingData

import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.flow.Flow

interface PagingManager {
    fun <T> pagingData(
        key: String,
        itemContent: @Composable LazyItemScope.(ListItem) -> Unit,
        pageSize: Int,
        startOffset: Int = 0,
        prefetchDistance: Int = pageSize,
        initialLoadSize: Int = pageSize / 4,
        contextProvider: () -> MpContext = { EmptyMpContext },
        flow: Flow<T>? = null,
        onChanged: ((T?, T?) -> T?)? = null,
    ): Flow<PagingData<ListItem>>
}
