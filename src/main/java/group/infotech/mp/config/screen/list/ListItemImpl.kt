/*
 * A DataRow that also acts as a ListItem. The id is looked up under the configured key on every
 * access, while index reads _index, which something outside this class must assign first. The
 * factory returns a lambda with the constructor's shape that is bound to idKey.
 */
package group.infotech.mp.config.screen.list

import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.db.datarow.DataRow

open class ListItemImpl(
    private val idKey: String,
    values: Array<Any?>, names: Array<String>, size: Int, indices: IntArray
) : DataRow(values, names, size, indices), ListItem {

    override val id: Any
        get() = this[idKey] ?: throw IllegalArgumentException("null item id for key '$idKey' in $this")

    /**
     * Stays null until assigned, and while it is null, reading index throws.
     */
    var _index: Int? = null

    override val index: Int
        get() = _index ?: throw IllegalArgumentException("index not supported for $this")

    companion object {
        fun factory(idKey: String) = { values: Array<Any?>, names: Array<String>, size: Int, indices: IntArray ->
            ListItemImpl(idKey, values, names, size, indices)
        }
    }
}
