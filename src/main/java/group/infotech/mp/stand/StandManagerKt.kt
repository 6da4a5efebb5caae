/*
 * Exposes the current stand base URL by delegating to asAbsoluteOrAppendToStandBaseUrl.
 */
@file:JvmName("StandManagerKt")

package group.infotech.mp.stand

public fun StandBaseUrlManager.getCurrentStandBaseUrl(): String {
    return asAbsoluteOrAppendToStandBaseUrl {
        ""
    }
}
