package group.infotech.mp.config.screen

import group.infotech.mp.context.MpContext

/** A row of a list element: its values by column name, its key and its position in the list. */
public interface ListItem : MpContext {
    public val id: Any
    public val index: Int
}
