/*
 * Helpers for media files: one copies a stream into a file, the other builds a file name from the
 * current time.
 */
package group.infotech.android.media

import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okio.buffer
import okio.sink
import okio.source

fun copyStreamToFile(stream: InputStream?, file: File): File {
    // stream must be non-null, or !! throws NullPointerException. The nested use blocks close the
    // sink first and then the source, even when the copy fails.
    val source = stream!!.source().buffer()
    source.use {
        val sink = file.sink().buffer()
        sink.use {
            sink.writeAll(source)
            sink.flush()
        }
    }
    return file
}

/**
 * The result is 15 characters of digits and one underscore, then the extension. Two calls within
 * the same second return the same name.
 */
fun generateTimestampFilename(ext: String = "jpg"): String {
    return SimpleDateFormat(
        "yyyyMMdd_HHmmss",
        Locale.ROOT
    ).format(Date()) + ".$ext"
}
