package group.infotech.android.filestorage;

import java.io.File;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.work.WorkRequest;

import okio.BufferedSource;

public interface FilestorageService {
    /**
     * Uploads the specified file.
     *
     * @param file the file to upload
     * @param ownerId owner of the uploaded file
     *
     * @return id of the uploaded file (eventually)
     */
    UUID uploadInSingleSuccession(File file, String ownerId);

    /**
     * Uploads the file and returns its id together with a job to allow tracking and cancelling the process
     */
    Pair<UUID, WorkRequest> uploadFileGetJob(File file);

    /**
     * Uploads the specified file.
     *
     * @see FilestorageService#uploadInSingleSuccession
     */
    Object uploadFile(File file, Continuation<? super FileBuilderModel> continuation);

    /**
     * Returns the locally stored state of the file.
     */
    FileState getFile(UUID id);

    /**
     * Downloads file if it is not present yet in the locale cache
     *
     * @see #getFileSourceFromCacheOrError To access stream or buffer
     */
    Object downloadFileToCache(UUID id, Continuation<? super Unit> continuation);

    /**
     * **Note: call this function multiple times to have opened multiple streams!**
     *
     * @return [BufferedSource] instance opened to the cached file of the provided id.
     */
    BufferedSource getFileSourceFromCacheOrError(UUID id);

    /**
     * @return [BufferedSource] of the specified file from the cache or null.
     */
    BufferedSource getFileFromCacheOrNull(UUID id);
}
