/*
 * Holds per-stand Config objects keyed by name, read from the "stand" object of a Typesafe Config.
 * The Config constructor extracts that object, the ConfigObject constructor converts it into a
 * map, and the map constructor stores the result.
 */
package group.infotech.mp.stand;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;
import com.typesafe.config.ConfigValue;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class StandConfiguration {
   @NotNull
   public final Map<String, Config> stand;

   @NotNull
   public final Map<String, Config> getStand() {
      return this.stand;
   }

   public StandConfiguration(@NotNull Map<String, Config> stand) {
      this.stand = stand;
   }

   public StandConfiguration(@NotNull Config config) {
      // getObject throws a ConfigException when "stand" is missing or is not an object.
      this(config.getObject("stand"));
   }

   public StandConfiguration(@NotNull ConfigObject config) {
      this(toStandMap(config));
   }

   // Each entry of the "stand" object is a nested object holding that stand's settings.
   private static final Map<String, Config> toStandMap(ConfigObject config) {
      // LinkedHashMap keeps the iteration order of entrySet, and mapCapacity presizes the map for
      // config.size() entries.
      Map<String, Config> result = new LinkedHashMap<>(MapsKt.mapCapacity(config.size()));
      for (Map.Entry<String, ConfigValue> entry : config.entrySet()) {
         // An entry that is not an object fails this cast with ClassCastException.
         result.put(entry.getKey(), ((ConfigObject) entry.getValue()).toConfig());
      }

      return result;
   }
}
