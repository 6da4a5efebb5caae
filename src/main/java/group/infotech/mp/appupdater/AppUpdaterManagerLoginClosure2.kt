/*
 * Turns a configuration into the full parsed updater settings, login flags included.
 */
package group.infotech.mp.appupdater

import com.typesafe.config.Config

object AppUpdaterManagerLoginClosure2 : (Config) -> AppUpdaterConfiguration {
	override fun invoke(config: Config) = AppUpdaterConfiguration(config)
}
