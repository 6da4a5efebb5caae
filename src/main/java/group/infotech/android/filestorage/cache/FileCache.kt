/*
 * Keeps files in a size-limited DiskLruCache under the app cache directory, keyed by UUID string
 * with one value per entry. Writes go through an editor and are committed; reads return the
 * snapshot's file.
 */
package group.infotech.android.filestorage.cache

import android.content.Context

import com.bumptech.glide.disklrucache.DiskLruCache

import group.infotech.android.filestorage.FilestorageConfiguration

import java.io.File
import java.util.UUID

import okio.BufferedSource
import okio.buffer
import okio.sink

import org.slf4j.LoggerFactory

class FileCache(
  context: Context,
  configuration: FilestorageConfiguration,
) {
  private val log = LoggerFactory.getLogger(FileCache::class.java)

  val dir = context.cacheDir
    .resolve("filestorage")
    .apply { mkdir() }

  /**
   * The megabyte limit becomes bytes, so 50 gives 52,428,800.
   */
  val lruCache = DiskLruCache.open(dir, 1, 1, configuration.maxCacheSizeMB.toLong() * 1024 * 1024)

  fun set(id: UUID, source: File) {
    val editor = lruCache.edit(id.toString())
    source.copyTo(editor.getFile(0), overwrite = true)
    editor.commit()
  }

  fun contains(id: UUID) = lruCache.get(id.toString()) != null

  /**
   * Gives null when the key is absent or its file is zero bytes long.
   */
  fun get(id: UUID) = lruCache.get(id.toString())?.let { snapshot ->
    with(snapshot.getFile(0)) {
      if (this != null && snapshot.getLength(0) != 0L) this else null
    }
  }

  fun setFrom(id: UUID, source: okio.BufferedSource) {
    val editor = lruCache.edit(id.toString())
    // A null editor means this key is already being edited, so nothing is written.
    if (editor == null) {
      source.close()
      log.error("Concurrent edit for {}", id)
      return
    }
    try {
      source.use {
        editor.getFile(0).sink().buffer().use { sink ->
          sink.writeAll(source)
          sink.flush()
        }
      }
      editor.commit()
    } catch (e: Exception) {
      log.error(e.message, e)
      source.close()
    } finally {
      // Discards the partial write when commit was not reached.
      editor.abortUnlessCommitted()
    }
  }
}
