package group.infotech.android.filestorage;

import com.squareup.moshi.JsonClass;

import java.util.UUID;

/**
 * Model for '∕api∕filestorage∕builders' list item.
 *
 * @property builderId id of the new direct file
 * @property expiredIn timestamp in millis_from_epoch when the builder becomes forgotten
 * @property ownerId owner id who claimed builder
 * @property fileName name component of the file. Required for upload.
 * @property fileSize total file size in bytes. Optional; after the successful file upload
 * it won't be changed by the service anymore.
 * @property contentType type of content that is going to be uploaded and later downloaded
 * from  the file.
 */
@JsonClass(generateAdapter = true)
public final class FileBuilderModel {
    public final UUID builderId;
    public final long expiredIn;
    public final String ownerId;
    public final String fileName;
    public final Long fileSize;
    public final ContentType contentType;

    public FileBuilderModel(UUID builderId, long expiredIn, String ownerId, String fileName, Long fileSize, ContentType contentType) {
        this.builderId = builderId;
        this.expiredIn = expiredIn;
        this.ownerId = ownerId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.contentType = contentType;
    }

    public final UUID getBuilderId() {
        return builderId;
    }

    public final long getExpiredIn() {
        return expiredIn;
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final String getFileName() {
        return fileName;
    }

    public final Long getFileSize() {
        return fileSize;
    }

    public final ContentType getContentType() {
        return contentType;
    }
}
