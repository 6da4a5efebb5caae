/*
 * Immutable holder pairing a local photo file with its last-modified value; lastModified is a
 * boxed Long, so it can hold null.
 */
package group.infotech.android.media;

import java.io.File;

public final class GalleryPhoto {
    public final File localFile;
    public final Long lastModified;

    public GalleryPhoto(File localFile, Long lastModified) {
        this.localFile = localFile;
        this.lastModified = lastModified;
    }

    public final File getLocalFile() {
        return this.localFile;
    }

    public final Long getLastModified() {
        return this.lastModified;
    }
}
