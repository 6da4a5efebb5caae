package group.infotech.mp.config.screen

import androidx.paging.PagingData

import group.infotech.mp.config.element.Element
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.flow.Flow

/** The rows of list elements: all at once as they change, or in pages. */
public interface Lists {
    public fun listItems(element: Element, context: MpContext): Pair<Flow<List<ListItem>>, List<ListItem>>

    public fun listPagingItems(element: Element, initialIndex: Int, context: MpContext): Flow<PagingData<ListItem>>
}
