/*
 * Loads map settings from Typesafe Config: the Config constructor selects the "map" object and
 * reads libUrl, styleUrl and externalResourceLoadTimeout from it. All three are required, since
 * the Config getters throw when a key is missing. The timeout accepts duration text such as "30s"
 * or "500ms" and is parsed into a java.time.Duration.
 */
package group.infotech.mp.map;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;

import java.time.Duration;

public final class MapConfiguration {
   public final String libUrl;
   public final String styleUrl;
   public final Duration externalResourceLoadTimeout;

   public final String getLibUrl() {
      return this.libUrl;
   }

   public final String getStyleUrl() {
      return this.styleUrl;
   }

   public final Duration getExternalResourceLoadTimeout() {
      return this.externalResourceLoadTimeout;
   }

   public MapConfiguration(String libUrl, String styleUrl, Duration externalResourceLoadTimeout) {
      super();
      this.libUrl = libUrl;
      this.styleUrl = styleUrl;
      this.externalResourceLoadTimeout = externalResourceLoadTimeout;
   }

   public MapConfiguration(Config config) {
      this(config.getObject("map"));
   }

   public MapConfiguration(ConfigObject config) {
      this(config.toConfig().getString("libUrl"), config.toConfig().getString("styleUrl"), config.toConfig().getDuration("externalResourceLoadTimeout"));
   }
}
