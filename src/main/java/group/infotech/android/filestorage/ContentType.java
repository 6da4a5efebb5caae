package group.infotech.android.filestorage;

import com.squareup.moshi.JsonClass;

/**
 * Model for Files web object
 *
 * @property type MIME-type of the file. Required for all read responses
 * @property extension optional extension part of the file name
 */
@JsonClass(generateAdapter = true)
public final class ContentType {
    public final String type;
    public final String extension;

    public ContentType(String type, String extension) {
        this.type = type;
        this.extension = extension;
    }

    public final String getType() {
        return type;
    }

    public final String getExtension() {
        return extension;
    }
}
