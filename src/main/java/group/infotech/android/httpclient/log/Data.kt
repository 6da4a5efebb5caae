/*
 * Formats a byte count with decimal units for log lines.
 */
package group.infotech.android.httpclient.log

fun readableByteCount(bytes: Long): String {
    return if (bytes < 1000) bytes.toString() + " B"
    else {
        // For 1500000 bytes exp is 2, giving "1.5 MB".
        val exp = (Math.log(bytes.toDouble()) / Math.log(1000.0)).toInt()
        val pre = ("KMGTPE")[exp - 1]
        String.format(
            "%.1f %sB",
            bytes / Math.pow(1000.0, exp.toDouble()),
            pre
        )
    }
}
