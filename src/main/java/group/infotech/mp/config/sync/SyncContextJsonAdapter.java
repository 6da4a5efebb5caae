/*
 * Moshi adapter that turns a JSON object into a SyncContext and back. Reading matches each key
 * against six names, hands the value to a type-specific adapter and stores it in a local; unknown
 * keys are skipped. Only context is mandatory, so it is checked both when read and after the
 * object ends, while the other five stay null when absent or null. Writing emits all six keys in a
 * fixed order.
 */
package group.infotech.mp.config.sync;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import group.infotech.mp.requestcontainer.RequestContainer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.collections.SetsKt;

public final class SyncContextJsonAdapter extends JsonAdapter<SyncContext> {
   /**
    * Positions here must match the switch cases in fromJson, from request at 0 to sync_type at 5.
    */
   public final JsonReader.Options options = JsonReader.Options.of("request", "recalculate", "context", "entity", "entityIds", "sync_type");
   public final JsonAdapter<RequestContainer> nullableRequestContainerAdapter;
   public final JsonAdapter<List<SyncConfig.Recalculate>> nullableListOfRecalculateAdapter;
   public final JsonAdapter<Map<String, Object>> mapOfStringAnyAdapter;
   public final JsonAdapter<String> nullableStringAdapter;
   public final JsonAdapter<List<Object>> nullableListOfAnyAdapter;

   public SyncContextJsonAdapter(Moshi moshi) {
      this.nullableRequestContainerAdapter = moshi.adapter(RequestContainer.class, SetsKt.emptySet(), "request");
      this.nullableListOfRecalculateAdapter = moshi.adapter(Types.newParameterizedType(List.class, SyncConfig.Recalculate.class), SetsKt.emptySet(), "recalculate");
      // Values are typed as Object, so context and entityIds hold whatever Moshi's untyped reading
      // yields for each JSON value, such as nested maps, lists, strings, numbers or booleans.
      this.mapOfStringAnyAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), SetsKt.emptySet(), "context");
      this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "entity");
      this.nullableListOfAnyAdapter = moshi.adapter(Types.newParameterizedType(List.class, Object.class), SetsKt.emptySet(), "entityIds");
   }

   @Override
   public SyncContext fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      RequestContainer request = null;
      List recalculate = null;
      Map context = null;
      String entity = null;
      List entityIds = null;
      String sync_type = null;

      while(reader.hasNext()) {
         // selectName returns -1 for names outside options; both name and value are then skipped
         // so parsing goes on.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            request = this.nullableRequestContainerAdapter.fromJson(reader);
            break;
         case 1:
            recalculate = this.nullableListOfRecalculateAdapter.fromJson(reader);
            break;
         case 2:
            context = this.mapOfStringAnyAdapter.fromJson(reader);
            // An explicit "context": null is rejected at once with an unexpected-null error.
            if (context == null) {
               throw Util.unexpectedNull("context", "context", reader);
            }
            break;
         case 3:
            entity = this.nullableStringAdapter.fromJson(reader);
            break;
         case 4:
            // entityIds has no element type, so mixed ids such as [1, "a"] are accepted without
            // any type check.
            entityIds = this.nullableListOfAnyAdapter.fromJson(reader);
            break;
         case 5:
            sync_type = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // Reached only when no context key appeared, e.g. {"entity":"e"}, which fails here even
      // though every other field is optional.
      if (context == null) {
         throw Util.missingProperty("context", "context", reader);
      } else {
         return new SyncContext(request, recalculate, context, entity, entityIds, sync_type);
      }
   }

   @Override
   public void toJson(JsonWriter writer, SyncContext value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("request");
         this.nullableRequestContainerAdapter.toJson(writer, value_.getRequest());
         writer.name("recalculate");
         this.nullableListOfRecalculateAdapter.toJson(writer, value_.getRecalculate());
         writer.name("context");
         // context goes through the non-null map adapter; it is the only field written without a
         // nullable adapter.
         this.mapOfStringAnyAdapter.toJson(writer, value_.getContext());
         writer.name("entity");
         this.nullableStringAdapter.toJson(writer, value_.getEntity());
         writer.name("entityIds");
         this.nullableListOfAnyAdapter.toJson(writer, value_.getEntityIds());
         writer.name("sync_type");
         this.nullableStringAdapter.toJson(writer, value_.getSync_type());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(33).append("GeneratedJsonAdapter(").append("SyncContext").append(')').toString();
   }
}
