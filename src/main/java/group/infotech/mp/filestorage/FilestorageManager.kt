package group.infotech.mp.filestorage

import kotlinx.coroutines.flow.Flow

interface FilestorageManager {
    /** Names of the files uploaded or downloaded since. */
    val updates: Flow<String>
}
