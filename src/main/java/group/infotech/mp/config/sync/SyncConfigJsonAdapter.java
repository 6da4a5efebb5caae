/*
 * Moshi adapter that reads and writes SyncConfig as a JSON object with eight keys: query, entity,
 * entityId, sync_type, initialDelay, request, recalculate and context. fromJson collects each key
 * into a local, skipping unknown names, then picks a constructor. It uses the plain one when
 * initialDelay was given, or else a reflectively found default-argument constructor that receives
 * a bit mask so SyncConfig supplies its own default. toJson writes all eight keys in the same
 * order, handing nested values to the request, recalculate list and context map adapters.
 */
package group.infotech.mp.config.sync;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import group.infotech.mp.expression.Expression;
import group.infotech.mp.requestcontainer.RequestContainer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class SyncConfigJsonAdapter extends JsonAdapter<SyncConfig> {
   /**
    * Reflective constructor, looked up on the first read that lacks initialDelay and reused
    * afterwards; volatile so a lookup stored by one thread is seen by others.
    */
   public volatile Constructor<SyncConfig> constructorRef;
   public final JsonReader.Options options = JsonReader.Options.of("query", "entity", "entityId", "sync_type", "initialDelay", "request", "recalculate", "context");
   public final JsonAdapter<String> nullableStringAdapter;
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<RequestContainer> nullableRequestContainerAdapter;
   public final JsonAdapter<List<SyncConfig.Recalculate>> nullableListOfRecalculateAdapter;
   public final JsonAdapter<Map<String, Expression>> nullableMapOfStringExpressionAdapter;

   public SyncConfigJsonAdapter(Moshi moshi) {
      this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "query");
      Set annotations = SetsKt.emptySet();
      this.longAdapter = moshi.adapter(long.class, annotations, "initialDelay");
      this.nullableRequestContainerAdapter = moshi.adapter(RequestContainer.class, SetsKt.emptySet(), "request");
      this.nullableListOfRecalculateAdapter = moshi.adapter(Types.newParameterizedType(List.class, SyncConfig.Recalculate.class), SetsKt.emptySet(), "recalculate");
      this.nullableMapOfStringExpressionAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Expression.class), SetsKt.emptySet(), "context");
   }

   @Override
   public SyncConfig fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // When initialDelay is absent, this 0 is still passed, but the mask bit for that parameter
      // makes the default-argument constructor use SyncConfig's default in its place.
      long initialDelay = 0L;
      // Bit 4 is cleared once initialDelay is present; otherwise the default-argument constructor is used.
      int mask = -1;
      String query = null;
      String entity = null;
      String entityId = null;
      String sync_type = null;
      RequestContainer request = null;
      List recalculate = null;
      Map context = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            query = this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            entity = this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            entityId = this.nullableStringAdapter.fromJson(reader);
            break;
         case 3:
            sync_type = this.nullableStringAdapter.fromJson(reader);
            break;
         case 4:
            Long delay = this.longAdapter.fromJson(reader);
            // An explicit null initialDelay is an error, not a request for the default value.
            if (delay == null) {
               throw Util.unexpectedNull("initialDelay", "initialDelay", reader);
            }

            initialDelay = delay;
            // -17 has every bit set except bit 4 (value 16), so -1 & -17 = -17; bit 4 lines up
            // with initialDelay, the constructor's fifth parameter at index 4.
            mask &= -17;
            break;
         case 5:
            request = this.nullableRequestContainerAdapter.fromJson(reader);
            break;
         case 6:
            recalculate = this.nullableListOfRecalculateAdapter.fromJson(reader);
            break;
         case 7:
            context = this.nullableMapOfStringExpressionAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // mask is -17 exactly when initialDelay was read, since no other case changes it; every
      // argument is then known and the direct constructor runs without reflection.
      if (mask == -17) {
         return new SyncConfig(query, entity, entityId, sync_type, initialDelay, request, recalculate, context);
      }

      try {
         Constructor<SyncConfig> constructor = this.constructorRef;
         if (constructor == null) {
            // The signature is the eight fields plus an int mask and the marker type; if
            // SyncConfig declares no such constructor, NoSuchMethodException is thrown and the
            // catch passes it on.
            constructor = SyncConfig.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, long.class, RequestContainer.class, List.class, Map.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = constructor;
         }

         // mask is still -1 here, with the initialDelay bit set, and the trailing null fills the
         // marker parameter.
         return constructor.newInstance(query, entity, entityId, sync_type, initialDelay, request, recalculate, context, mask, null);
      } catch (Throwable thrown) {
         // Whatever is thrown here, reflection errors included, goes to rethrow and propagates as
         // the same object, not wrapped again.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, SyncConfig value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("query");
         this.nullableStringAdapter.toJson(writer, value_.getQuery());
         writer.name("entity");
         this.nullableStringAdapter.toJson(writer, value_.getEntity());
         writer.name("entityId");
         this.nullableStringAdapter.toJson(writer, value_.getEntityId());
         writer.name("sync_type");
         this.nullableStringAdapter.toJson(writer, value_.getSync_type());
         writer.name("initialDelay");
         // The primitive delay is boxed for the Long adapter and always written, so output carries
         // initialDelay even when it was defaulted on input.
         this.longAdapter.toJson(writer, Long.valueOf(value_.getInitialDelay()));
         writer.name("request");
         this.nullableRequestContainerAdapter.toJson(writer, value_.getRequest());
         writer.name("recalculate");
         this.nullableListOfRecalculateAdapter.toJson(writer, value_.getRecalculate());
         writer.name("context");
         this.nullableMapOfStringExpressionAdapter.toJson(writer, value_.getContext());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(32).append("GeneratedJsonAdapter(").append("SyncConfig").append(')').toString();
   }

   // Rethrows any throwable unchanged, checked or not.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
