/*
 * Maps a configuration to its updater URL, parsing the whole app-updater block.
 */
package group.infotech.mp.appupdater

import com.typesafe.config.Config

object AppUpdaterManagerContentApkUrlsClosure1x1x1 : (Config) -> String {
	/**
	 * The login keys are parsed too, so a missing check or force key fails here even though only
	 * url is returned.
	 */
	override fun invoke(config: Config) = AppUpdaterConfiguration(config).url
}
