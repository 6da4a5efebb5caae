/*
 * Builds and caches one ReferenceApi per base URL from the shared Retrofit setup; get is
 * synchronized so concurrent callers share one cache.
 */
package group.infotech.mp.config.reference

import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.create

class ReferenceApiFactory @Inject constructor(private val retrofit: Retrofit) {

    private val cache = hashMapOf<String, ReferenceApi>()

    @Synchronized
    fun get(url: String): ReferenceApi {
        return cache.getOrPut(url) {
            // Retrofit needs a base URL ending in '/', so one is added; "x" and "x/" still get
            // separate cache entries.
            retrofit.newBuilder().baseUrl(
                url.let { if (it.endsWith('/')) it else "$it/" })
                .build()
                .create()
        }
    }
}
