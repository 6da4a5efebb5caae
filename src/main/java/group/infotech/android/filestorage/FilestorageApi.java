package group.infotech.android.filestorage;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import okio.BufferedSource;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface of the filestorage service
 */
public interface FilestorageApi {
    /**
     * Creates a temporary file builder object by posting the file body.
     *
     * @param builderId optional id for the builder to create.
     * @param fileBody multipart body containing binary data of the file to upload.
     */
    @POST("builders")
    Object builderCreate(
            @Query("id") UUID builderId,
            @Body MultipartBody fileBody,
            Continuation<? super FileBuilderModel> continuation
    );

    /**
     * Returns information about the specified file.
     *
     * @param id id of an existing file
     */
    @GET("files/{id}/info")
    Object fileInfo(
            @Path("id") UUID id,
            Continuation<? super FileModel> continuation
    );

    /**
     * Returns content of the specified file.
     *
     * @param id id of an existing file
     */
    @Headers({"Cache-control: no-cache"})
    @GET("files/{id}/content")
    Object fileContent(
            @Path("id") UUID id,
            Continuation<? super BufferedSource> continuation
    );
}
