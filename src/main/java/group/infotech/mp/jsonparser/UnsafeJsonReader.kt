package group.infotech.mp.jsonparser

import com.squareup.moshi.JsonReader
import okio.Buffer
import java.io.Closeable

class UnsafeJsonReader(val reader: JsonReader) : Closeable {

    val buffer = Buffer()
    val unsafe = buffer.readUnsafe()

    /** Puts the next value, a string, into [buffer] unescaped and in double quotes, and rewinds [unsafe] to it. */
    fun streamDoubleQuotedStringUnescape() {
        buffer.clear()
        buffer.writeByte('"'.code).writeUtf8(reader.nextString()).writeByte('"'.code)
        unsafe.seek(-1)
    }

    /** Puts the next value as its raw JSON text into [buffer], and rewinds [unsafe] to it. */
    fun streamValue() {
        buffer.clear()
        reader.nextSource().use { buffer.writeAll(it) }
        unsafe.seek(-1)
    }

    override fun close() {
        buffer.clear()
        reader.close()
    }
}
