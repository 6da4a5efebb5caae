/*
 * Precomputes the column tables shared by DataRow and the fast-query decoder: names in query
 * order, names and hashCodes sorted by hash, and a map from query position to sorted position.
 * create builds them from a column count and a name getter and rejects equal adjacent hashes,
 * which keeps DataRow's hash-only binary search unambiguous. equals compares the array fields by
 * reference, while hashCode combines their contents.
 */
package group.infotech.android.sqlite.datarow

public data class DataRowMetadata(
  public val columns: Array<String>,
  public val columnsHash: Int,
  public val columnsSortedByHash: Array<String>,
  public val columnsSortedHashes: IntArray,
  public val columnNormalIndexToColumnSortedIndex: IntArray,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DataRowMetadata) return false

    if (columns != other.columns) return false
    if (columnsHash != other.columnsHash) return false
    if (columnsSortedByHash != other.columnsSortedByHash) return false
    if (columnsSortedHashes != other.columnsSortedHashes) return false
    if (columnNormalIndexToColumnSortedIndex != other.columnNormalIndexToColumnSortedIndex) return false
    return true
  }

  override fun hashCode(): Int {
    var result = columns.contentHashCode()
    result = 31 * result + columnsHash.hashCode()
    result = 31 * result + columnsSortedByHash.contentHashCode()
    result = 31 * result + columnsSortedHashes.contentHashCode()
    result = 31 * result + columnNormalIndexToColumnSortedIndex.contentHashCode()
    return result
  }

  public companion object {
  public fun create(columns: Int, getColumnName: (Int) -> String): DataRowMetadata {
      val strings = Array(columns, getColumnName)
      val sorted = strings.sortedBy { it.hashCode() }
      val hashes = sorted.map { it.hashCode() }.toIntArray()

      // For columns b and a (hashCodes 98 and 97), sorted is [a, b], so this map is [1, 0] and the
      // first query column lives in slot 1.
      val columnNormalIndexToColumnSortedIndex = strings.map { sorted.indexOf(it) }.toIntArray()

      // Sorting puts equal hashes next to each other, so comparing neighbours finds every clash,
      // and zero or one column skips the check.
      hashes.takeIf { it.size > 1 }?.dropLast(1)?.forEachIndexed { ix, hash ->
          check(hash != hashes[ix + 1]) { if (sorted[ix] == sorted[ix + 1]) "Duplicate column: ${sorted[ix]}" else "hash collusion: ${sorted[ix]} = ${sorted[ix + 1]}" }
      }

      return DataRowMetadata(
        columns = strings,
        columnsHash = strings.contentHashCode(),
        columnNormalIndexToColumnSortedIndex = columnNormalIndexToColumnSortedIndex,
        columnsSortedByHash = sorted.toTypedArray(),
        columnsSortedHashes = hashes,
      )
  }
  }
}
