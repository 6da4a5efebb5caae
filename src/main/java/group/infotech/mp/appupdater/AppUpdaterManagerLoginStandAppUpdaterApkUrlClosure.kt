/*
 * Maps a configuration to its updater URL, which also needs valid login keys.
 */
package group.infotech.mp.appupdater

import com.typesafe.config.Config

object AppUpdaterManagerLoginStandAppUpdaterApkUrlClosure : (Config) -> String {
	override fun invoke(config: Config) = AppUpdaterConfiguration(config).url
}
