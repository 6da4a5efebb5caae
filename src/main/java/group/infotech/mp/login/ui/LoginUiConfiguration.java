/*
 * Reads login screen settings from a Typesafe Config tree: the Config constructor selects the
 * "login-ui" object, which must supply the boolean credentialsRequired and a "users" section. The
 * users become a map from keys to strings, kept in a LinkedHashMap so they follow the iteration
 * order of the unwrapped section.
 */
package group.infotech.mp.login.ui;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public final class LoginUiConfiguration {
   public final boolean credentialsRequired;
   public final Map users;

   public final boolean getCredentialsRequired() {
      return this.credentialsRequired;
   }

   public final Map getUsers() {
      return this.users;
   }

   public LoginUiConfiguration(boolean credentialsRequired, Map users) {
      super();
      this.credentialsRequired = credentialsRequired;
      this.users = users;
   }

   public LoginUiConfiguration(Config config) {
      this(config.getObject("login-ui"));
   }

   public LoginUiConfiguration(ConfigObject config) {
      // A missing "credentialsRequired" or "users" key makes the Config getters throw, so both
      // keys are required.
      this(config.toConfig().getBoolean("credentialsRequired"), parseUsers(config));
   }

   // Reads the "users" section and stringifies every value.
   private static final Map parseUsers(ConfigObject config) {
      Map rawMap = config.toConfig().getConfig("users").root().unwrapped();
      Map users = new LinkedHashMap(MapsKt.mapCapacity(rawMap.size()));

      for (Map.Entry entry : (Set<Map.Entry>) rawMap.entrySet()) {
         // toString turns non-string values into text, for example the number 1234 becomes "1234";
         // a nested object becomes the text of its unwrapped map.
         users.put(entry.getKey(), entry.getValue().toString());
      }

      return users;
   }
}
