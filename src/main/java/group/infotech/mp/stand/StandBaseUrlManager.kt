/*
 * Extends StandManager with URL lookups that read a value from a Config, giving either one string
 * or a String-keyed map.
 */
package group.infotech.mp.stand

import com.typesafe.config.Config

interface StandBaseUrlManager : StandManager {
    fun asAbsoluteOrAppendToStandBaseUrl(urlProvider: (Config) -> String): String

    fun asAbsoluteOrAppendToStandsBaseUrls(urlProvider: (Config) -> String): Map<String, String>
}
