/*
 * Reads the updater settings from the app-updater object of a Typesafe Config, which must hold a
 * url string and a login block with check and force booleans.
 */
package group.infotech.mp.appupdater

import com.typesafe.config.Config
import com.typesafe.config.ConfigObject

data class AppUpdaterConfiguration(val url: String, val login: Login) {
	/**
	 * A missing or mistyped key throws ConfigException from the getter.
	 */
	constructor(config: Config) : this(config.getObject("app-updater"))
	constructor(config: ConfigObject) : this(
		url = config.toConfig().getString("url"),
		login = Login(config.toConfig().getConfig("login")),
	)

	data class Login(
		val check: Boolean,
		val force: Boolean,
	) {
		constructor(config: Config) : this(
			check = config.getBoolean("check"),
			force = config.getBoolean("force"),
		)
	}
}
