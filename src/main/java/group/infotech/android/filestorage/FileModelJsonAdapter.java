/*
 * Converts FileModel to and from a JSON object with required id, size, name and owner and an
 * optional contentType. fromJson keeps a nullable local per field, fills it by switching on the
 * name's index in options, skips unrecognised names with their values, and only after endObject
 * checks that every required field was seen before building the model. toJson writes the five
 * names in options order.
 */
package group.infotech.android.filestorage;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.UUID;

import kotlin.collections.SetsKt;

/**
 * Moshi adapter for {@link FileModel}, as generated for its {@code @JsonClass} annotation.
 */
public final class FileModelJsonAdapter extends JsonAdapter<FileModel> {
    /**
     * Index order matches the switch cases in fromJson: 0 id, 1 size, 2 name, 3 owner, 4
     * contentType.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "size", "name", "owner", "contentType");

    public final JsonAdapter<UUID> uUIDAdapter;

    public final JsonAdapter<Long> longAdapter;

    /**
     * Shared by name and owner, both required strings.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<ContentType> nullableContentTypeAdapter;

    public FileModelJsonAdapter(Moshi moshi) {
        uUIDAdapter = moshi.adapter(UUID.class, SetsKt.emptySet(), "id");
        longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "size");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        nullableContentTypeAdapter = moshi.adapter(ContentType.class, SetsKt.emptySet(), "contentType");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FileModel)";
    }

    @Override
    public FileModel fromJson(JsonReader jsonReader) throws IOException {
        UUID id = null;
        // Boxed to tell an absent size apart from any real value, including 0.
        Long size = null;
        String name = null;
        String owner = null;
        ContentType contentType = null;
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                case 0:
                    UUID id2 = uUIDAdapter.fromJson(jsonReader);
                    // An explicit null for a required field throws as soon as it is read, before
                    // the rest of the object is parsed.
                    if (id2 == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    id = id2;
                    break;
                case 1:
                    Long size2 = longAdapter.fromJson(jsonReader);
                    if (size2 == null) {
                        throw Util.unexpectedNull("size", "size", jsonReader);
                    }
                    size = size2;
                    break;
                case 2:
                    String name2 = stringAdapter.fromJson(jsonReader);
                    if (name2 == null) {
                        throw Util.unexpectedNull("name", "name", jsonReader);
                    }
                    name = name2;
                    break;
                case 3:
                    String owner2 = stringAdapter.fromJson(jsonReader);
                    if (owner2 == null) {
                        throw Util.unexpectedNull("owner", "owner", jsonReader);
                    }
                    owner = owner2;
                    break;
                case 4:
                    // contentType may be a nested object, null, or absent; the last two both leave
                    // it null.
                    contentType = nullableContentTypeAdapter.fromJson(jsonReader);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        // Checks run in field order and the first failure wins; for example an object holding only
        // "name" reports id as missing, not size or owner.
        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        }
        if (size == null) {
            throw Util.missingProperty("size", "size", jsonReader);
        }
        long size2 = size;
        if (name == null) {
            throw Util.missingProperty("name", "name", jsonReader);
        }
        if (owner == null) {
            throw Util.missingProperty("owner", "owner", jsonReader);
        }
        return new FileModel(id, size2, name, owner, contentType);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, FileModel fileModel) throws IOException {
        if (fileModel == null) {
            // A null model throws instead of being written as JSON null; callers that need nulls
            // wrap the adapter with nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        jsonWriter.beginObject();
        jsonWriter.name("id");
        uUIDAdapter.toJson(jsonWriter, fileModel.getId());
        jsonWriter.name("size");
        longAdapter.toJson(jsonWriter, fileModel.getSize());
        jsonWriter.name("name");
        stringAdapter.toJson(jsonWriter, fileModel.getName());
        jsonWriter.name("owner");
        stringAdapter.toJson(jsonWriter, fileModel.getOwner());
        jsonWriter.name("contentType");
        nullableContentTypeAdapter.toJson(jsonWriter, fileModel.getContentType());
        jsonWriter.endObject();
    }
}
