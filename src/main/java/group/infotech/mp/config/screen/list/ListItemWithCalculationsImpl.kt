/*
 * A list item that also answers lookups from a map of calculated values.
 */
package group.infotech.mp.config.screen.list

class ListItemWithCalculationsImpl(
    idKey: String,
    values: Array<Any?>, names: Array<String>, size: Int, indices: IntArray
) : ListItemImpl(idKey, values, names, size, indices) {

    var calculated : Map<String, Any?>? = null

    override fun get(key: String): Any? {
        // Row columns win over calculated entries. A column whose value is null falls through to
        // calculated, and if calculated has not been set the result is null.
        return super.get(key) ?: calculated?.get(key)
    }

    companion object {
        /**
         * Same lambda shape as ListItemImpl.factory, but it builds items that support calculated
         * values.
         */
        fun factory(idKey: String) = { values: Array<Any?>, names: Array<String>, size: Int, indices: IntArray ->
            ListItemWithCalculationsImpl(idKey, values, names, size, indices)
        }
    }
}
