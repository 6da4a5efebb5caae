/*
 * Holds a file's id and size, built from a parsed JSON map by reading its "id" and "size" entries.
 */
package group.infotech.mp.config.reference.tracked.`object`

import group.infotech.mp.json.getLong
import group.infotech.mp.json.getString

data class FileModel(val id: String, val size: Long) {
  companion object {
    fun fromJson(map: Map<String, Any?>): FileModel {
      return FileModel(map.getString("id"), map.getLong("size"))
    }
  }
}
