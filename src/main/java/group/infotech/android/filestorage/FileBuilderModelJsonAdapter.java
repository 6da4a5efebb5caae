/*
 * Converts FileBuilderModel to and from a JSON object of six fields, where builderId, expiredIn
 * and ownerId are required and fileName, fileSize and contentType may be null or absent. fromJson
 * collects each field into a local that starts as null, dispatches on the index of the name in
 * options, skips unknown names, and after the object closes checks the required locals before
 * calling the constructor. toJson writes all six names in the same order as options, passing each
 * value to the adapter fetched from Moshi in the constructor.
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
 * Moshi adapter for {@link FileBuilderModel}, as generated for its {@code @JsonClass} annotation.
 */
public final class FileBuilderModelJsonAdapter extends JsonAdapter<FileBuilderModel> {
    /**
     * The position of each name is the case label used in fromJson, so reordering this list means
     * renumbering the switch.
     */
    public final JsonReader.Options options = JsonReader.Options.of("builderId", "expiredIn", "ownerId", "fileName", "fileSize", "contentType");

    public final JsonAdapter<UUID> uUIDAdapter;

    /**
     * Obtained for primitive long and used for the required expiredIn; the optional fileSize uses
     * the boxed nullableLongAdapter instead.
     */
    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<String> nullableStringAdapter;

    public final JsonAdapter<Long> nullableLongAdapter;

    /**
     * Nested contentType objects are handled by whichever adapter Moshi supplies for ContentType.
     */
    public final JsonAdapter<ContentType> nullableContentTypeAdapter;

    public FileBuilderModelJsonAdapter(Moshi moshi) {
        uUIDAdapter = moshi.adapter(UUID.class, SetsKt.emptySet(), "builderId");
        longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "expiredIn");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "ownerId");
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "fileName");
        nullableLongAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "fileSize");
        nullableContentTypeAdapter = moshi.adapter(ContentType.class, SetsKt.emptySet(), "contentType");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FileBuilderModel)";
    }

    @Override
    public FileBuilderModel fromJson(JsonReader jsonReader) throws IOException {
        UUID builderId = null;
        // Boxed so that null can mean the key was never seen; it becomes a primitive only after
        // that check.
        Long expiredIn = null;
        String ownerId = null;
        String fileName = null;
        Long fileSize = null;
        ContentType contentType = null;
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            // For a duplicated key the last occurrence wins; for example fileName given as "a" and
            // then "b" yields "b".
            switch (jsonReader.selectName(options)) {
                case 0:
                    UUID builderId2 = uUIDAdapter.fromJson(jsonReader);
                    if (builderId2 == null) {
                        throw Util.unexpectedNull("builderId", "builderId", jsonReader);
                    }
                    builderId = builderId2;
                    break;
                case 1:
                    Long expiredIn2 = longAdapter.fromJson(jsonReader);
                    if (expiredIn2 == null) {
                        throw Util.unexpectedNull("expiredIn", "expiredIn", jsonReader);
                    }
                    expiredIn = expiredIn2;
                    break;
                case 2:
                    String ownerId2 = stringAdapter.fromJson(jsonReader);
                    if (ownerId2 == null) {
                        throw Util.unexpectedNull("ownerId", "ownerId", jsonReader);
                    }
                    ownerId = ownerId2;
                    break;
                case 3:
                    // No null check here: an explicit null and a missing key both leave fileName
                    // null.
                    fileName = nullableStringAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    fileSize = nullableLongAdapter.fromJson(jsonReader);
                    break;
                case 5:
                    contentType = nullableContentTypeAdapter.fromJson(jsonReader);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        // Required fields are checked in this order, so the error names the first missing one:
        // with builderId and ownerId both absent, builderId is reported.
        if (builderId == null) {
            throw Util.missingProperty("builderId", "builderId", jsonReader);
        }
        if (expiredIn == null) {
            throw Util.missingProperty("expiredIn", "expiredIn", jsonReader);
        }
        // Unboxing cannot fail here because the null case has already thrown above.
        long expiredIn2 = expiredIn;
        if (ownerId == null) {
            throw Util.missingProperty("ownerId", "ownerId", jsonReader);
        }
        return new FileBuilderModel(builderId, expiredIn2, ownerId, fileName, fileSize, contentType);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, FileBuilderModel fileBuilderModel) throws IOException {
        if (fileBuilderModel == null) {
            // Null input is rejected here rather than written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        jsonWriter.beginObject();
        jsonWriter.name("builderId");
        uUIDAdapter.toJson(jsonWriter, fileBuilderModel.getBuilderId());
        jsonWriter.name("expiredIn");
        longAdapter.toJson(jsonWriter, fileBuilderModel.getExpiredIn());
        jsonWriter.name("ownerId");
        stringAdapter.toJson(jsonWriter, fileBuilderModel.getOwnerId());
        jsonWriter.name("fileName");
        nullableStringAdapter.toJson(jsonWriter, fileBuilderModel.getFileName());
        jsonWriter.name("fileSize");
        nullableLongAdapter.toJson(jsonWriter, fileBuilderModel.getFileSize());
        jsonWriter.name("contentType");
        nullableContentTypeAdapter.toJson(jsonWriter, fileBuilderModel.getContentType());
        jsonWriter.endObject();
    }
}
