/*
 * Moshi adapter for SyncConfig.Recalculate, a pair of table and query strings read from and
 * written to a JSON object. Both keys are required: an explicit null fails as soon as it is read,
 * and a key that never appears fails after the object ends, with table checked before query.
 * Unknown keys are skipped, and toJson writes table and then query.
 */
package group.infotech.mp.config.sync;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class SyncConfig_RecalculateJsonAdapter extends JsonAdapter<SyncConfig.Recalculate> {
   /**
    * Key order here sets the case numbers in fromJson: table is 0 and query is 1.
    */
   public final JsonReader.Options options = JsonReader.Options.of("table", "query");
   public final JsonAdapter<String> stringAdapter;

   public SyncConfig_RecalculateJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "table");
   }

   @Override
   public SyncConfig.Recalculate fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String table = null;
      String query = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // The same String adapter serves both keys, so each one gets its own null check.
            table = this.stringAdapter.fromJson(reader);
            if (table == null) {
               throw Util.unexpectedNull("table", "table", reader);
            }
            break;
         case 1:
            query = this.stringAdapter.fromJson(reader);
            if (query == null) {
               throw Util.unexpectedNull("query", "query", reader);
            }
         }
      }

      reader.endObject();
      // For {"query":"q"} the loop leaves table null, so the missing-table error is raised and
      // query is never checked.
      if (table == null) {
         throw Util.missingProperty("table", "table", reader);
      } else if (query == null) {
         throw Util.missingProperty("query", "query", reader);
      } else {
         return new SyncConfig.Recalculate(table, query);
      }
   }

   @Override
   public void toJson(JsonWriter writer, SyncConfig.Recalculate value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("table");
         this.stringAdapter.toJson(writer, value_.getTable());
         writer.name("query");
         this.stringAdapter.toJson(writer, value_.getQuery());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(44).append("GeneratedJsonAdapter(").append("SyncConfig.Recalculate").append(')').toString();
   }
}
