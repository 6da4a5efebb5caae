/*
 * Converts NotificationPushModel to and from a JSON object with nine fixed keys. Each field's
 * value is handled by a Moshi adapter fetched once in the constructor. toJson writes the keys in
 * one fixed order, while fromJson accepts them in any order and skips unknown keys. Only "code"
 * must be present and non-null. The options table and the case labels in fromJson share index
 * positions, so the two must change together.
 */
package group.infotech.mp.config.notificationpush;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.Map;

import java.io.IOException;
import java.util.Collections;

public final class NotificationPushModelJsonAdapter extends JsonAdapter<NotificationPushModel> {
    /**
     * selectName returns a key's index in this table, from "code" at 0 to "sendToArchive" at 8;
     * reordering or adding names here means renumbering the cases in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("code", "name", "description", "level",
            "createdDate", "payload", "entityLink", "sessionId", "sendToArchive");
    /**
     * Used only for "code"; fromJson treats a null result from it as an error.
     */
    public final JsonAdapter<java.lang.String> stringAdapter;
    /**
     * Shared by name, description and sessionId, since all three are nullable strings.
     */
    public final JsonAdapter<java.lang.String> nullableStringAdapter;
    public final JsonAdapter<NotificationPushModel.Level> nullableLevelAdapter;
    public final JsonAdapter<java.lang.Long> nullableLongAdapter;
    public final JsonAdapter<Map<java.lang.String, java.lang.Object>> nullableMapOfStringNullableAnyAdapter;
    public final JsonAdapter<NotificationPushModel.EntityLink> nullableEntityLinkAdapter;
    public final JsonAdapter<java.lang.Boolean> nullableBooleanAdapter;

    /**
     * Adapters are resolved here once and reused on every call, so a field type Moshi cannot
     * handle fails at construction rather than during parsing.
     */
    public NotificationPushModelJsonAdapter(@org.jetbrains.annotations.NotNull
    Moshi moshi) {
        super();
        stringAdapter = moshi.adapter(java.lang.String.class, Collections.emptySet(), "code");
        nullableStringAdapter = moshi.adapter(java.lang.String.class, Collections.emptySet(), "name");
        nullableLevelAdapter = moshi.adapter(NotificationPushModel.Level.class, Collections.emptySet(), "level");
        nullableLongAdapter = moshi.adapter(java.lang.Long.class, Collections.emptySet(), "createdDate");
        // Types.newParameterizedType is needed because the generic Map<String, Object> type cannot
        // be written as a class literal.
        nullableMapOfStringNullableAnyAdapter = moshi.adapter(Types.newParameterizedType(Map.class,
                java.lang.String.class, java.lang.Object.class), Collections.emptySet(), "payload");
        nullableEntityLinkAdapter = moshi.adapter(NotificationPushModel.EntityLink.class, Collections.emptySet(),
                "entityLink");
        nullableBooleanAdapter = moshi.adapter(java.lang.Boolean.class, Collections.emptySet(), "sendToArchive");
    }

    @java.lang.Override
    public void toJson(@org.jetbrains.annotations.NotNull
    JsonWriter writer, @org.jetbrains.annotations.Nullable
    NotificationPushModel value_) throws IOException {
        // This adapter never writes a JSON null for a whole model; a caller that needs that wraps
        // it with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as the options table.
        writer.beginObject();
        writer.name("code");
        stringAdapter.toJson(writer, value_.getCode());
        writer.name("name");
        nullableStringAdapter.toJson(writer, value_.getName());
        writer.name("description");
        nullableStringAdapter.toJson(writer, value_.getDescription());
        writer.name("level");
        nullableLevelAdapter.toJson(writer, value_.getLevel());
        writer.name("createdDate");
        nullableLongAdapter.toJson(writer, value_.getCreatedDate());
        writer.name("payload");
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.getPayload());
        writer.name("entityLink");
        nullableEntityLinkAdapter.toJson(writer, value_.getEntityLink());
        writer.name("sessionId");
        nullableStringAdapter.toJson(writer, value_.getSessionId());
        writer.name("sendToArchive");
        nullableBooleanAdapter.toJson(writer, value_.getSendToArchive());
        writer.endObject();
    }

    /**
     * Always returns a model or throws; a top-level JSON null fails at beginObject because this
     * adapter has no null handling of its own.
     */
    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public NotificationPushModel fromJson(@org.jetbrains.annotations.NotNull
    JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local stays null until its key is read; if a key appears twice, the later value
        // wins.
        java.lang.String code = null;
        java.lang.String name = null;
        java.lang.String description = null;
        NotificationPushModel.Level level = null;
        java.lang.Long createdDate = null;
        Map<java.lang.String, java.lang.Object> payload = null;
        NotificationPushModel.EntityLink entityLink = null;
        java.lang.String sessionId = null;
        java.lang.Boolean sendToArchive = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // The name is not in options, so both the name and its value are skipped and
                // unknown keys do not break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    code = stringAdapter.fromJson(reader);
                    // An explicit "code": null fails here at once; a missing code key is caught
                    // only after the loop.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    continue;
                case 1:
                    name = nullableStringAdapter.fromJson(reader);
                    continue;
                case 2:
                    description = nullableStringAdapter.fromJson(reader);
                    continue;
                case 3:
                    level = nullableLevelAdapter.fromJson(reader);
                    continue;
                case 4:
                    createdDate = nullableLongAdapter.fromJson(reader);
                    continue;
                case 5:
                    payload = nullableMapOfStringNullableAnyAdapter.fromJson(reader);
                    continue;
                case 6:
                    entityLink = nullableEntityLinkAdapter.fromJson(reader);
                    continue;
                case 7:
                    sessionId = nullableStringAdapter.fromJson(reader);
                    continue;
                case 8:
                    sendToArchive = nullableBooleanAdapter.fromJson(reader);
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // For example, {"name":"x"} ends the loop with code still null and throws here.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        return new NotificationPushModel(code, name, description, level, createdDate, payload, entityLink,
                sessionId, sendToArchive);
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        // 43 is only the builder's starting capacity; the result is
        // "GeneratedJsonAdapter(NotificationPushModel)".
        return new StringBuilder(43).append("GeneratedJsonAdapter(").append("NotificationPushModel").append(')')
                .toString();
    }
}
