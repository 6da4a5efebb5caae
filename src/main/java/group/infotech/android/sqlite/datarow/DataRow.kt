/*
 * Holds one result row, with values in hash-sorted column order and columns in query order. get
 * binary-searches the name's hashCode in columnsSortedHashes and returns the value in that slot.
 * When no hash matches it returns null, so a missing column reads the same as SQL NULL.
 */
package group.infotech.android.sqlite.datarow

public open class DataRow(
  @JvmField val values: Array<Any?>,
  @JvmField val columns: Array<String>,
  private val columnsHash: Int,
  private val columnsSortedHashes: IntArray,
) {
  public open operator fun `get`(column: String): Any? {
      val hash = column.hashCode()
      var high = columnsSortedHashes.size - 1
      var low = 0

      while (low <= high) {
          val ix = (low + high).ushr(1)
          val cmp = compareValues(columnsSortedHashes[ix], hash)
          when {
              cmp < 0 -> low = ix + 1
              cmp > 0 -> high = ix - 1
              else -> return values[ix]
          }
      }
      return null
  }

  public companion object

  public override fun toString(): String {
      val buffer = StringBuilder()
      buffer.append('{')
      columns.forEach { e ->
          buffer.append('"').append(e).append("\":")

          // Strings starting with { or [ are appended unquoted so embedded JSON stays JSON, and
          // blobs become quoted UTF-8 text.
          when (val v = get(e)) {
              is String -> if (v.firstOrNull() != '{' && v.firstOrNull() != '[') buffer.append('"').append(v).append('"') else buffer.append(v)
              is ByteArray -> buffer.append('"').append(v.decodeToString()).append('"')
              else -> buffer.append(v)
          }

          buffer.append(',')
      }
      buffer.replace(buffer.lastIndex, buffer.length, "")
      buffer.append('}')

      return buffer.toString()
  }
}
