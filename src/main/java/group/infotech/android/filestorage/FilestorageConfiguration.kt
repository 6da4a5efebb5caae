package group.infotech.android.filestorage

/**
 * Configuration for the [FilestorageService]
 */
interface FilestorageConfiguration {
    /**
     * Url to the filestorage service
     */
    val url: String

    /**
     * Maximum cache size in MB
     */
    val maxCacheSizeMB: Int

    /**
     * When file is uploaded/downloaded, notify the database to start sending/collecting the results.
     */
    val notifyDatabase: (String) -> Unit
}
