/*
 * Reads and writes rows of configured tables by name, returning rows as column-to-value maps.
 * select supports optional columns, filters, sorting and paging.
 */
package group.infotech.mp.config.table

interface TableRowRepository {
    fun select(
        table: String,
        columns: Collection<String> = emptyList(),
        filters: Map<String, Any?> = mapOf(),
        sorting: Map<String, Boolean> = mapOf(),
        limit: Long? = null,
        offset: Long? = null
    ): List<Map<String, Any?>>

    fun insert(table: String, values: Map<String, Any?>)
    fun update(table: String, values: Map<String, Any?>)
    fun delete(table: String, id: Any)
    fun delete(table: String, ids: List<Any>)
    /**
     * Whole-table form, used by the logout cleanup.
     */
    fun delete(table: String)
}
