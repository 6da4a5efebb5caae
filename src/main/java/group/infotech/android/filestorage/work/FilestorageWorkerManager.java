/*
 * Enqueues file upload and download workers with WorkManager, records each job id against its file
 * in StateStorage, and keeps an in-memory map of last known job states. Each enqueue seeds the map
 * with ENQUEUED. getJobStatus subscribes this object as a forever observer of a job's LiveData the
 * first time that id is asked about, and onChanged then overwrites the map entry with each new
 * state. The WorkManager instance is fetched from the Provider on every call.
 */
package group.infotech.android.filestorage.work;

import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import group.infotech.android.filestorage.state.StateStorage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

public final class FilestorageWorkerManager implements Observer<WorkInfo> {
    
    public final Provider<WorkManager> wm;
    
    public final StateStorage stateStorage;
    
    /**
     * Ids whose LiveData this manager already observes, so each job is subscribed at most once.
     */
    public final Set<java.util.UUID> observingJobs;
    
    public final Map<java.util.UUID, WorkInfo.State> jobStates;
    
    public final void jobCompleted(java.util.UUID jobId) {
        // Overwrites whatever state was recorded; a later onChanged for the same id replaces it
        // again.
        jobStates.put(jobId, WorkInfo.State.SUCCEEDED);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final WorkInfo.State getJobStatus(@org.jetbrains.annotations.NotNull()
    java.util.UUID jobId) {
        WorkManager manager = wm.get();
        if (!observingJobs.contains(jobId)) {
            // LiveData requires observeForever to be called on the main thread, so the first query
            // for an id carries that requirement.
            manager.getWorkInfoByIdLiveData(jobId).observeForever(this);
            observingJobs.add(jobId);
        }
        // Returns the cached value at once; a freshly subscribed job yields what was stored
        // before, and the observed state arrives later through onChanged.
        return jobStates.get(jobId);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<OneTimeWorkRequest> downloadFile(@org.jetbrains.annotations.NotNull()
    java.util.UUID fileId) {
        return downloadFiles(CollectionsKt.listOf(fileId));
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<OneTimeWorkRequest> downloadFiles(@org.jetbrains.annotations.NotNull()
    java.util.List<java.util.UUID> fileIds) {
        WorkManager manager = wm.get();
        // Empty input returns an empty list without enqueuing anything or touching storage.
        if (fileIds.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<OneTimeWorkRequest> requests = new ArrayList<>(fileIds.size());
        for (UUID fileId : fileIds) {
            Data params = DownloadFileWorker.Companion.buildParams(fileId);
            // Each file gets its own independent request that runs only on a connected network, so
            // downloads are not ordered relative to one another.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadFileWorker.class)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(params)
                    .build();
            manager.enqueue(request);
            // Seeding ENQUEUED before any observer exists means a status query right after enqueue
            // is not null.
            jobStates.put(request.getId(), WorkInfo.State.ENQUEUED);
            stateStorage.addForDownload(fileId, request.getId());
            requests.add(request);
        }
        return requests;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final OneTimeWorkRequest uploadFile(@org.jetbrains.annotations.NotNull()
    java.util.UUID fileId, @org.jetbrains.annotations.NotNull()
    java.lang.String name) {
        WorkManager manager = wm.get();
        Data params = UploadFileWorker.Companion.buildParams(fileId);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadFileWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(params)
                .build();
        manager.enqueue(request);
        jobStates.put(request.getId(), WorkInfo.State.ENQUEUED);
        stateStorage.addForUpload(fileId, name, request.getId());
        return request;
    }
    
    /**
     * With APPEND, if an earlier job in the chainWith chain fails or is cancelled, this upload is
     * also marked failed or cancelled.
     */
    @org.jetbrains.annotations.NotNull()
    public final OneTimeWorkRequest uploadFileChained(@org.jetbrains.annotations.NotNull()
    java.util.UUID fileId, @org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    java.lang.String chainWith) {
        WorkManager manager = wm.get();
        Data params = UploadFileWorker.Companion.buildParams(fileId);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadFileWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(params)
                .build();
        jobStates.put(request.getId(), WorkInfo.State.ENQUEUED);
        // Appended to the unique work chain so uploads with the same chain name run one after another
        manager.enqueueUniqueWork(chainWith, ExistingWorkPolicy.APPEND, request);
        stateStorage.addForUpload(fileId, name, request.getId());
        return request;
    }
    
    @java.lang.Override()
    public void onChanged(@org.jetbrains.annotations.Nullable()
    WorkInfo workInfo) {
        // WorkManager delivers a null WorkInfo for an id it does not know; ignoring it keeps the
        // previous entry.
        if (workInfo == null) {
            return;
        }
        jobStates.put(workInfo.getId(), workInfo.getState());
    }
    
    @javax.inject.Inject()
    public FilestorageWorkerManager(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<WorkManager> workManagerProvider, @org.jetbrains.annotations.NotNull()
    StateStorage stateStorage) {
        super();
        this.wm = workManagerProvider;
        this.stateStorage = stateStorage;
        observingJobs = new LinkedHashSet<>();
        jobStates = new LinkedHashMap<>();
    }
}
