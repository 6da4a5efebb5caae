package group.infotech.mp.config.loginload.resourcesservice

import retrofit2.http.GET
import retrofit2.http.Query

public interface ResourcesServiceApi {
  @GET("eventsubscriptions")
  public suspend fun eventsubscriptions(@Query("query") query: String, @Query("limit") limit: Int =
      -1): List<Map<String, Any?>>
}
