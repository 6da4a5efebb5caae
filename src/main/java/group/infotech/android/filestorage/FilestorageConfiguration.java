package group.infotech.android.filestorage;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configuration for the [FilestorageService]
 */
public interface FilestorageConfiguration {
    /**
     * Url to the filestorage service
     */
    String getUrl();

    /**
     * Maximum cache size in MB
     */
    int getMaxCacheSizeMB();

    /**
     * When file is uploaded/downloaded, notify the database to start sending/collecting the results.
     */
    Function1<UUID, Unit> getNotifyDatabase();
}
