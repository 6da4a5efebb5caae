package group.infotech.android.filestorage;

import com.squareup.moshi.JsonClass;

import java.util.UUID;

/**
 * Model for '∕api∕filestorage∕files∕:id:∕info' json object.
 *
 * @property id id of the file in filestorage
 * @property size total size of the stored file.
 * @property name name component of the file to proide human recognized identification.
 * @property owner owner of the file who has total control above the file.
 * @property contentType type of content that was uploaded and is available for downloading
 * from  the file.
 */
@JsonClass(generateAdapter = true)
public final class FileModel {
    public final UUID id;

    public final long size;

    public final String name;

    public final String owner;

    public final ContentType contentType;

    public FileModel(UUID id, long size, String name, String owner, ContentType contentType) {
        this.id = id;
        this.size = size;
        this.name = name;
        this.owner = owner;
        this.contentType = contentType;
    }

    public final UUID getId() {
        return id;
    }

    public final long getSize() {
        return size;
    }

    public final String getName() {
        return name;
    }

    public final String getOwner() {
        return owner;
    }

    public final ContentType getContentType() {
        return contentType;
    }
}
