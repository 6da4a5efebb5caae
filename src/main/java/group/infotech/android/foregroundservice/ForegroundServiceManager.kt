package group.infotech.android.foregroundservice

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

interface ForegroundServiceManager {
    suspend fun <T> withForegroundService(context: ForegroundServiceContext, block: suspend () -> T): T

    @Keep
    data class ForegroundServiceContext(val text: String, @DrawableRes val icon: Int? = null)
}
