/*
 * Serializes tracked object metadata to JSON. Each item becomes a map with fixed keys, with its
 * file reduced to id and size. A list of items becomes one JSON array.
 */
package group.infotech.mp.config.reference.tracked.`object`

import group.infotech.mp.json.toJson

fun TrackedObjectMeta.Companion.toJsonArray(meta: List<TrackedObjectMeta>): String = meta.map { it.toJsonObject() }.toJson()

fun TrackedObjectMeta.toJsonObject(): Map<String, Any> = mapOf(
    "id" to id,
    "name" to name,
    "objectCode" to objectCode,
    "objectVersion" to objectVersion,
    "objectUpdateDate" to objectUpdateDate,
    "fileUpdateDate" to fileUpdateDate,
    "dsType" to dsType,
    "dsCode" to dsCode,
    "file" to mapOf("id" to file.id, "size" to file.size),
)
