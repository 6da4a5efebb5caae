/*
 * Dagger factory for sqlite_extension_functions_SqliteExtension. create() hands out the single
 * static factory instance, and get() delegates to newInstance(), which calls the no-argument
 * constructor on each call.
 */
package group.infotech.mp.sqlite.extensions;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class sqlite_extension_functions_SqliteExtension_Factory implements Factory<sqlite_extension_functions_SqliteExtension> {
   /**
    * The factory holds no state, so this one shared instance can serve every injection site.
    */
   public static final sqlite_extension_functions_SqliteExtension_Factory INSTANCE = new sqlite_extension_functions_SqliteExtension_Factory();

   @NotNull
   @Override
   public sqlite_extension_functions_SqliteExtension get() {
      return newInstance();
   }

   @NotNull
   public static final sqlite_extension_functions_SqliteExtension_Factory create() {
      return INSTANCE;
   }

   @NotNull
   public static final sqlite_extension_functions_SqliteExtension newInstance() {
      return new sqlite_extension_functions_SqliteExtension();
   }
}
