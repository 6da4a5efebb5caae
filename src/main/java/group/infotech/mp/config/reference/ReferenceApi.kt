/*
 * Retrofit endpoints of the reference service; both calls suspend and hand back the raw response
 * body as a BufferedSource for the caller to parse.
 */
package group.infotech.mp.config.reference

import okhttp3.RequestBody
import okio.BufferedSource
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReferenceApi {
    @POST("ds/data/{dsType}/{dsCode}")
    suspend fun dsData(
        @Path("dsType") dsType: String,
        @Path("dsCode") dsCode: String,
        @Query("limit") limit: Int = -1,
        @Body body: RequestBody
    ): BufferedSource

    @GET("objects/tracked")
    suspend fun trackedObjects(): BufferedSource
}
