package group.infotech.mp.filestorage;

import kotlinx.coroutines.flow.Flow;

public interface FilestorageManager {
    Flow getUpdates();
}
