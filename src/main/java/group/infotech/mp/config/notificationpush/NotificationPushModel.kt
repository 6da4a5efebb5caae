/*
 * Models a backend notification push as Moshi decodes it. Only code is required; every other field
 * defaults to null when absent.
 */
package group.infotech.mp.config.notificationpush

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** A notification push of the backend (push type `mp-backend-notification-push`). */
@JsonClass(generateAdapter = true)
data class NotificationPushModel(
    val code: String,
    val name: String? = null,
    val description: String? = null,
    val level: Level? = null,
    val createdDate: Long? = null,
    val payload: Map<String, Any?>? = null,
    val entityLink: EntityLink? = null,
    val sessionId: String? = null,
    val sendToArchive: Boolean? = null,
) {
    /**
     * Severity that picks the notification icon; a null level is shown like INFO.
     */
    enum class Level { INFO, WARN, ERROR }

    /** The entity the notification is about, kept as the server sends it (no reader names its fields). */
    @JsonClass(generateAdapter = true)
    data class EntityLink(val values: Map<String, Any?>)
}

/**
 * Reads EntityLink from the bare JSON object rather than from one wrapped in a values field, and
 * writes it back the same way.
 */
class NotificationPushModel_EntityLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPushModel.EntityLink>() {
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    /**
     * The ?.let turns a null map result into a null link.
     */
    override fun fromJson(reader: JsonReader) = mapAdapter.fromJson(reader)?.let(NotificationPushModel::EntityLink)

    override fun toJson(writer: JsonWriter, value: NotificationPushModel.EntityLink?) = mapAdapter.toJson(writer, value?.values)
}
