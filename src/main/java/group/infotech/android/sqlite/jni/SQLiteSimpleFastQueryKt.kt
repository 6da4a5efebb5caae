/*
 * Decodes a packed little-endian query result into row objects. The buffer starts with a 4-byte
 * row count and a 2-byte column count, followed by one tagged value per column for each row. Each
 * value is written into the hash-sorted slot given by DataRowMetadata, and the filled array goes
 * to createDataRow. The column count comes from the buffer while the slots come from the metadata,
 * so both must describe the same query.
 */
@file:JvmName("SQLiteSimpleFastQueryKt")

package group.infotech.android.sqlite.jni

import group.infotech.android.sqlite.SQLiteSimpleException
import group.infotech.android.sqlite.datarow.DataRowMetadata
import java.nio.charset.Charset

private val SQLITE_TRUE: Any = 1L
private val SQLITE_FALSE: Any = 0L
/**
 * Text values are decoded with the JVM default charset.
 */
private val UTF8: Charset = Charset.defaultCharset()
private val char_buffer = ThreadLocal<CharArray>()

@Throws(SQLiteSimpleException::class)
public fun <T> ByteArray.deserializeFastQueryData(
    metadata: DataRowMetadata,
    createDataRow: (values: Array<Any?>, columns: Array<String>, columnHash: Int, columnsHashesSorted: IntArray) -> T
): List<T> {
    // Destructuring follows constructor order, so the fifth name receives
    // columnNormalIndexToColumnSortedIndex and the sorted names are skipped.
    val (i_columns, i_columns_hash, _, i_columns_hash_sorted, i_new_index_to_old_index) = metadata

    // Little-endian readers over the serialized buffer
    fun readInt(at: Int): Int =
        (this[at + 3].toInt() shl 24) or
            ((this[at + 2].toInt() and 0xFF) shl 16) or
            ((this[at + 1].toInt() and 0xFF) shl 8) or
            (this[at].toInt() and 0xFF)

    fun readLong(at: Int): Long {
        var value = this[at + 7].toLong() shl 56
        for (shift in 6 downTo 0) {
            value = value or ((this[at + shift].toLong() and 0xFF) shl (shift * 8))
        }
        return value
    }

    val rows = readInt(0)

    // Bytes 03 00 at offsets 4 and 5 give 3 columns, and row data begins at offset 6.
    val i_col_count = (this[5].toInt() shl 8) or (this[4].toInt() and 0xFF)

    val rowsValues = ArrayList<T>(rows)

    var readIx = 6

    repeat(rows) {
        val row = arrayOfNulls<Any?>(i_col_count)
        repeat(i_col_count) {
            val i = i_new_index_to_old_index[it]
            val headByte = this[readIx++].toInt()
            // Integers and reals consume 8 payload bytes, text and blobs take 4 length bytes plus
            // the data, and true, false and null take none; an unknown tag throws and abandons the
            // whole result.
            val ref: Any? = when (headByte) {
                // integer
                2 -> readLong(readIx).also { readIx += 8 }
                // integer true
                64 -> SQLITE_TRUE
                // integer false
                32 -> SQLITE_FALSE
                // real
                8 -> java.lang.Double.longBitsToDouble(readLong(readIx)).also { readIx += 8 }
                // text
                1 -> {
                    val length = readInt(readIx)
                    readIx += 4
                    String(this, readIx, length, UTF8).also { readIx += length }
                }
                // blob
                16 -> {
                    val length = readInt(readIx)
                    readIx += 4
                    ByteArray(length).also {
                        System.arraycopy(this, readIx, it, 0, length)
                        readIx += length
                    }
                }
                // null
                4 -> null
                else -> throw SQLiteSimpleException("Invalid SQLITE_SIMPLE_VALUE_TYPE - $headByte")
            }

            row[i] = ref
        }

        rowsValues += createDataRow(row, i_columns, i_columns_hash, i_columns_hash_sorted)
    }

    return rowsValues
}
