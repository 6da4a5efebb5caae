package group.infotech.android.filestorage

import java.io.File
import java.io.RandomAccessFile

/**
 * Checks file header for Gzip magic header
 */
fun File.isGzipped(): Boolean = RandomAccessFile(this, "r").use { file ->
    val profiled1 = file.read() and 0xff
    val profiled2 = file.read() shl 8 and 0xff00
    (profiled1 or profiled2) == 35615
}
