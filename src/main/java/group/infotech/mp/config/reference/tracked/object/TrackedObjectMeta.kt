/*
 * Describes tracked objects with their codes, version, update timestamps, data-source fields and
 * attached file, and turns a decoded JSON array into a list of them.
 */
package group.infotech.mp.config.reference.tracked.`object`

import group.infotech.mp.json.asJsonObject
import group.infotech.mp.json.getLong
import group.infotech.mp.json.getString
import group.infotech.mp.json.mapObject

data class TrackedObjectMeta(
  val id: Long,
  val name: String,
  val objectCode: String,
  val objectVersion: String,
  val objectUpdateDate: Long,
  val fileUpdateDate: Long,
  val dsType: String,
  val dsCode: String,
  val file: FileModel
) {
  companion object {
    /**
     * Each element is first turned into a JSON object by asJsonObject and then read field by
     * field. The nested "file" object goes to FileModel.fromJson, and the output keeps the input's
     * order and length.
     */
    fun fromJson(list: List<Any>): List<TrackedObjectMeta> = list.map { asJsonObject(it) }.map {
      TrackedObjectMeta(
        it.getLong("id"),
        it.getString("name"),
        it.getString("objectCode"),
        it.getString("objectVersion"),
        it.getLong("objectUpdateDate"),
        it.getLong("fileUpdateDate"),
        it.getString("dsType"),
        it.getString("dsCode"),
        it.mapObject("file", FileModel::fromJson)
      )
    }
  }
}
