/*
 * Implements SQLiteSimpleExtension, reporting the fixed name timestamp-format through getName.
 */
package group.infotech.mp.sqlite.extensions;

import group.infotech.android.sqlite.simple.extension.SQLiteSimpleExtension;

import org.jetbrains.annotations.NotNull;

public final class sqlite_extension_functions_SqliteExtension implements SQLiteSimpleExtension {
   @NotNull
   public final String name = "timestamp-format";

   @NotNull
   @Override
   public String getName() {
      // Returning the final field keeps getName and the public name field identical.
      return this.name;
   }
}
