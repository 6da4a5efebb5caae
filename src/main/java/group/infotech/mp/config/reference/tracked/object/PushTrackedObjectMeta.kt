/*
 * Parses a push JSON string into pairs of object code and update date, grouped under the message's
 * service name.
 */
package group.infotech.mp.config.reference.tracked.`object`

import group.infotech.mp.json.getLong
import group.infotech.mp.json.getString
import group.infotech.mp.json.mapObjectArrayOrError
import group.infotech.mp.json.toJsonObject

data class PushTrackedObjectMeta(val objectCode: String, val objectUpdateDate: Long) {
  companion object {
    fun fromJson(s: String): Map<String, List<PushTrackedObjectMeta>> {
      val map = toJsonObject(s)
      val service = map.getString("service")
      val data = map.mapObjectArrayOrError("data") { item ->
        PushTrackedObjectMeta(item.getString("objectCode"), item.getLong("objectUpdateDate"))
      }
      // The result always has exactly one entry: the "service" value mapped to every item parsed
      // from "data".
      return mapOf(service to data)
    }
  }
}
