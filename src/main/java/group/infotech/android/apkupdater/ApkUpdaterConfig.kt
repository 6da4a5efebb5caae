/*
 * Reads the "apk-updater" config section into nested data classes, where the "version" block
 * supplies header names and a regex compiled once at construction.
 */
package group.infotech.android.apkupdater

import com.typesafe.config.Config
import com.typesafe.config.ConfigObject
import javax.inject.Inject

data class ApkUpdaterConfig(val version: Version) {
    @Inject
    constructor(config: Config) : this(config.getObject("apk-updater"))

    /**
     * Typesafe Config throws here if the section has no "version" object.
     */
    constructor(obj: ConfigObject) : this(Version(obj.toConfig().getConfig("version")))

    data class Version(val headers: List<String>, val regex: Regex) {

        constructor(config: Config) : this(
            config.getStringList("headers"),
            Regex(config.getString("regex"))
        )
    }
}
