/*
 * Converts RequestConfig.Paging, made of a string by and a long pageSize, to and from JSON for
 * Moshi. Both properties are required: an explicit null or a missing key throws. Error messages
 * name the property as by_ and the JSON key as by. Writing emits by, then pageSize.
 */
package group.infotech.mp.config.request.executor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class RequestConfig_PagingJsonAdapter extends JsonAdapter {
   /**
    * Index 0 is by and index 1 is pageSize, matching the switch cases in fromJson.
    */
   public final JsonReader.Options options = JsonReader.Options.of("by", "pageSize");
   public final JsonAdapter stringAdapter;
   public final JsonAdapter longAdapter;

   public RequestConfig_PagingJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "by");
      this.longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "pageSize");
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (RequestConfig.Paging) value);
   }

   @Override
   public String toString() {
      // Capacity 42 is the exact length: 21 for GeneratedJsonAdapter(, 20 for RequestConfig.Paging
      // and 1 for the closing parenthesis.
      return new StringBuilder(42).append("GeneratedJsonAdapter(").append("RequestConfig.Paging").append(')').toString();
   }

   @Override
   public RequestConfig.Paging fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String by = null;
      // Boxed so that null can mark a pageSize not yet seen; a primitive long could not tell an
      // absent value from zero.
      Long pageSize = null;
      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            by = (String) this.stringAdapter.fromJson(reader);
            if (by == null) {
               throw Util.unexpectedNull("by_", "by", reader);
            }
            break;
         case 1:
            pageSize = (Long) this.longAdapter.fromJson(reader);
            if (pageSize == null) {
               throw Util.unexpectedNull("pageSize", "pageSize", reader);
            }
            break;
         default:
            break;
         }
      }
      reader.endObject();
      // The checks run in this order, so when both keys are missing only by is reported.
      if (by == null) {
         throw Util.missingProperty("by_", "by", reader);
      } else if (pageSize == null) {
         throw Util.missingProperty("pageSize", "pageSize", reader);
      } else {
         return new RequestConfig.Paging(by, pageSize);
      }
   }

   public void toJson(JsonWriter writer, RequestConfig.Paging value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("by");
         this.stringAdapter.toJson(writer, value_.getBy());
         writer.name("pageSize");
         // The primitive getter result is boxed because the adapter takes an Object.
         this.longAdapter.toJson(writer, Long.valueOf(value_.getPageSize()));
         writer.endObject();
      }
   }
}
