/*
 * Holds an immutable record of a locally stored file: its id, local File, name, creation value,
 * upload and download statuses, and a not-found flag.
 */
package group.infotech.android.filestorage;

import java.io.File;
import java.util.UUID;

/**
 * A state stored locally
 */
public final class FileState {
    public final UUID id;
    public final File file;
    public final String name;
    public final Long created;
    public final String uploadStatus;
    public final String downloadStatus;
    public final boolean notFound;

    public FileState(UUID id, File file, String name, Long created, String uploadStatus, String downloadStatus, boolean notFound) {
        this.id = id;
        this.file = file;
        this.name = name;
        this.created = created;
        this.uploadStatus = uploadStatus;
        this.downloadStatus = downloadStatus;
        this.notFound = notFound;
    }

    public final UUID getId() {
        return id;
    }

    public final File getFile() {
        return file;
    }

    public final String getName() {
        return name;
    }

    public final String getDownloadStatus() {
        return downloadStatus;
    }

    public final boolean getNotFound() {
        return notFound;
    }

    /**
     * Returns a copy with only downloadStatus replaced; every other field, including created and
     * uploadStatus which have no getters here, is carried over unchanged.
     */
    public final FileState withDownloadStatus(String downloadStatus) {
        return new FileState(id, file, name, created, uploadStatus, downloadStatus, notFound);
    }
}
