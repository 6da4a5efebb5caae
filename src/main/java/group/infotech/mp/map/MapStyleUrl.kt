/*
 * Lets a Config be turned into the map style URL by calling this object as a function, reading the
 * value through MapConfiguration.
 */
package group.infotech.mp.map

import com.typesafe.config.Config

object MapStyleUrl : (Config) -> String {
    override fun invoke(config: Config): String = MapConfiguration(config).styleUrl
}
