/*
 * Assembles a FileState snapshot for one file id from three sources: the cached file from
 * FileCache, the stored name, creation time, job ids and not-found flag from StateStorage, and the
 * live WorkManager status of the upload and download jobs from FilestorageWorkerManager. getState
 * reads the stored record and passes it to buildState, which also accepts a null record.
 */
package group.infotech.android.filestorage.state;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import group.infotech.android.filestorage.FileState;
import group.infotech.android.filestorage.cache.FileCache;
import group.infotech.android.filestorage.work.FilestorageWorkerManager;

import java.io.File;
import java.util.UUID;

public final class FileStateManager implements Observer<WorkInfo> {
    
    public final StateStorage stateStorage;
    
    public final FilestorageWorkerManager workManager;
    
    public final FileCache cache;
    
    public final FileState getState(java.util.UUID fileId) {
        return buildState(fileId, stateStorage.getState(fileId));
    }
    
    public final FileState buildState(java.util.UUID fileId, StateStorage.FullState state) {
        File file = cache.get(fileId);
        UUID downloadJobId = state != null ? state.getDownload_job_id() : null;
        // Asking for a status also starts observing that job, so the answer is whatever was
        // recorded so far: ENQUEUED if the job was enqueued in this process, otherwise null until
        // LiveData delivers an update.
        WorkInfo.State downloadStatus = downloadJobId != null ? workManager.getJobStatus(downloadJobId) : null;
        UUID uploadJobId = state != null ? state.getUpload_job_id() : null;
        WorkInfo.State uploadStatus = uploadJobId != null ? workManager.getJobStatus(uploadJobId) : null;
        // With no stored record, every field except the id and cached file is null and notFound is
        // false.
        return new FileState(fileId, file, state != null ? state.getName() : null,
                state != null ? state.getCreated() : null,
                uploadStatus != null ? uploadStatus.name() : null,
                downloadStatus != null ? downloadStatus.name() : null,
                state != null && state.getNotFound());
    }
    
    @java.lang.Override()
    public void onChanged(WorkInfo workInfo) {
    }
    
    @javax.inject.Inject()
    public FileStateManager(@org.jetbrains.annotations.NotNull()
    StateStorage stateStorage, @org.jetbrains.annotations.NotNull()
    FilestorageWorkerManager workManager, @org.jetbrains.annotations.NotNull()
    FileCache cache) {
        super();
        this.stateStorage = stateStorage;
        this.workManager = workManager;
        this.cache = cache;
    }
}
