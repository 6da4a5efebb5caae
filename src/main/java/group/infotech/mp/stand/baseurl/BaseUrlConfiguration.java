/*
 * Holds a base URL string read from the baseUrl key at the root of a Typesafe Config. Both config
 * constructors funnel into the String constructor.
 */
package group.infotech.mp.stand.baseurl;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;

import org.jetbrains.annotations.NotNull;

public final class BaseUrlConfiguration {
   @NotNull
   public final String baseUrl;

   @NotNull
   public final String getBaseUrl() {
      return this.baseUrl;
   }

   public BaseUrlConfiguration(@NotNull String baseUrl) {
      this.baseUrl = baseUrl;
   }

   public BaseUrlConfiguration(@NotNull Config config) {
      this(config.root());
   }

   public BaseUrlConfiguration(@NotNull ConfigObject config) {
      // getString throws ConfigException.Missing when baseUrl is absent.
      this(config.toConfig().getString("baseUrl"));
   }
}
