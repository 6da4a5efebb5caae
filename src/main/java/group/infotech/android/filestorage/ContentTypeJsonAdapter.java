/*
 * Reads and writes a ContentType as a JSON object with a required string "type" and an optional
 * string "extension". Reading walks the object's names, matches each against a fixed option list
 * by index, and checks the required field only after the whole object is consumed; writing always
 * emits both names in a fixed order.
 */
package group.infotech.android.filestorage;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * Moshi adapter for {@link ContentType}, as generated for its {@code @JsonClass} annotation.
 */
public final class ContentTypeJsonAdapter extends JsonAdapter<ContentType> {
    /**
     * Indices here are the case labels in fromJson: 0 is "type", 1 is "extension".
     */
    public final JsonReader.Options options = JsonReader.Options.of("type", "extension");

    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    public ContentTypeJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "extension");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ContentType)";
    }

    @Override
    public ContentType fromJson(JsonReader jsonReader) throws IOException {
        String type = null;
        String extension = null;
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            // A repeated name overwrites the earlier value; names not in options are skipped
            // together with their value.
            switch (jsonReader.selectName(options)) {
                case 0:
                    String type2 = stringAdapter.fromJson(jsonReader);
                    if (type2 == null) {
                        // An explicit null for "type" fails here at once, while a missing "type"
                        // fails only after endObject.
                        throw Util.unexpectedNull("type", "type", jsonReader);
                    }
                    type = type2;
                    break;
                case 1:
                    extension = nullableStringAdapter.fromJson(jsonReader);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        if (type == null) {
            throw Util.missingProperty("type", "type", jsonReader);
        }
        return new ContentType(type, extension);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ContentType contentType) throws IOException {
        if (contentType == null) {
            // Only non-null values are accepted; a nullable wrapper has to deal with null before
            // this adapter is called.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        jsonWriter.beginObject();
        jsonWriter.name("type");
        stringAdapter.toJson(jsonWriter, contentType.getType());
        jsonWriter.name("extension");
        nullableStringAdapter.toJson(jsonWriter, contentType.getExtension());
        jsonWriter.endObject();
    }
}
