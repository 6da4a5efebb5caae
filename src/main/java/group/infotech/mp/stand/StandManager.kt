package group.infotech.mp.stand

import com.typesafe.config.Config

interface StandManager {
    /** [mapper] applied to the current stand's config (with the application config as fallback). */
    fun <T> getStandConfiguration(mapper: (Config) -> T): T

    var currentStand: String
}
