package group.infotech.mp.jsonparser

import com.squareup.moshi.JsonUtf8Reader
import okio.Buffer
import java.io.Closeable

class UnsafeJsonReader(val reader: JsonUtf8Reader) : Closeable {

    val buffer = Buffer()
    val unsafe = buffer.readUnsafe()

    override fun close() {
        buffer.clear()
        reader.close()
    }
}
