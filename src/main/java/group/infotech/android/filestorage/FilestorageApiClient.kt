/*
 * Calls a file storage service through three Retrofit APIs, one each for the upload, download and
 * JSON OkHttpClients. Each API is built from the shared Retrofit with a dynamic-URL interceptor
 * that is given a lambda returning config.url. The metadata, content and upload calls each go
 * through their matching API.
 */
package group.infotech.android.filestorage

import group.infotech.android.httpclient.RetrofitDynamicUrlInterceptor.Companion.addDynamicUrlInterceptor
import java.io.File
import java.util.UUID
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit

class FilestorageApiClient(
    val config: FilestorageConfiguration,
    uploadClient: OkHttpClient,
    downloadClient: OkHttpClient,
    jsonClient: OkHttpClient,
    private val retrofit: Retrofit,
) {
    fun buildApiForClient(client: OkHttpClient) =
        retrofit.newBuilder().addDynamicUrlInterceptor(
            client
        ) { config.url }.build().create(FilestorageApi::class.java)

    /**
     * These initializers run in declaration order after the constructor properties are set, so
     * retrofit and config are available to buildApiForClient.
     */
    private val uploadApi = buildApiForClient(uploadClient)
    private val downloadApi = buildApiForClient(downloadClient)
    private val jsonApi = buildApiForClient(jsonClient)

    suspend fun downloadFileInfo(uuid: UUID) = jsonApi.fileInfo(uuid)

    suspend fun downloadFile(uuid: UUID) = downloadApi.fileContent(uuid)

    suspend fun uploadFileForBuilder(uuid: UUID, file: File, filename: String): FileBuilderModel {
        // The form part has an empty name, carries the file under the given filename, and is the
        // only part in the body.
        val multipartBodyPart =
            MultipartBody.Part.createFormData("", filename, file.asRequestBody())
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addPart(multipartBodyPart)
        }.build()
        return uploadApi.builderCreate(uuid, multipartBody)
    }

}
