/*
 * Builds a DataRow from values, column names, a position and an index array, passing all four
 * through unchanged.
 */
package group.infotech.mp.functions.search

import group.infotech.mp.db.datarow.DataRow

object SearchScreenSearchPagingDataClosure1x1x4: (Array<Any?>, Array<String>, Int, IntArray) -> DataRow {
    override fun invoke(values: Array<Any?>, columns: Array<String>, position: Int, indexes: IntArray) =
        DataRow(values, columns, position, indexes)
}
