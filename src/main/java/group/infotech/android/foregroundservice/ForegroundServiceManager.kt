/*
 * Declares a suspending wrapper that runs a block under a ForegroundServiceContext and returns the
 * block's result.
 */
package group.infotech.android.foregroundservice

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

interface ForegroundServiceManager {
    suspend fun <T> withForegroundService(context: ForegroundServiceContext, block: suspend () -> T): T

    /**
     * Moshi generates this type's JSON adapter, and icon defaults to null when omitted.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ForegroundServiceContext(val text: String, @DrawableRes val icon: Int? = null)
}
