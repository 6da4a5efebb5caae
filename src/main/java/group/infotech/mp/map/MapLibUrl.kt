/*
 * Lets a Config be turned into the map library URL by calling this object as a function, reading
 * the value through MapConfiguration.
 */
package group.infotech.mp.map

import com.typesafe.config.Config

object MapLibUrl : (Config) -> String {
    override fun invoke(config: Config): String = MapConfiguration(config).libUrl
}
