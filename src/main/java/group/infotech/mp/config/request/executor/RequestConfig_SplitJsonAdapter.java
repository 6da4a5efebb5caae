/*
 * Reads and writes RequestConfig.Split as a JSON object with a string by and a whole-number count.
 * Both keys are required and neither may be null. Other keys are skipped, and for a repeated key
 * the last value wins. Writing reads the two getters and throws on a null Split.
 */
package group.infotech.mp.config.request.executor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * A raw JsonAdapter: the Object overload of toJson casts its value to RequestConfig.Split, so any
 * other type throws ClassCastException.
 */
public final class RequestConfig_SplitJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options = JsonReader.Options.of("by", "count");
   public final JsonAdapter stringAdapter;
   public final JsonAdapter longAdapter;

   public RequestConfig_SplitJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "by");
      // The adapter for primitive long reads count as a whole number, so a value such as 2.5
      // fails.
      this.longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "count");
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (RequestConfig.Split) value);
   }

   @Override
   public String toString() {
      return new StringBuilder(41).append("GeneratedJsonAdapter(").append("RequestConfig.Split").append(')').toString();
   }

   @Override
   public RequestConfig.Split fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String by = null;
      // A boxed Long, so that null can mean "not seen yet" until the checks after endObject.
      Long count = null;
      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
         // selectName gives the index in options (0 for by, 1 for count) or -1 for an unknown
         // name.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            by = (String) this.stringAdapter.fromJson(reader);
            // An explicit `"by": null` fails here at once, while an absent by fails after
            // endObject through missingProperty.
            if (by == null) {
               throw Util.unexpectedNull("by_", "by", reader);
            }
            break;
         case 1:
            count = (Long) this.longAdapter.fromJson(reader);
            if (count == null) {
               throw Util.unexpectedNull("count", "count", reader);
            }
            break;
         default:
            break;
         }
      }
      reader.endObject();
      // The checks run in this order, so an object that lacks both keys reports by.
      if (by == null) {
         throw Util.missingProperty("by_", "by", reader);
      } else if (count == null) {
         throw Util.missingProperty("count", "count", reader);
      } else {
         // Key order does not matter: `{"count": 3, "by": "id"}` gives Split("id", 3), with count
         // unboxed into the constructor.
         return new RequestConfig.Split(by, count);
      }
   }

   public void toJson(JsonWriter writer, RequestConfig.Split value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("by");
         this.stringAdapter.toJson(writer, value_.getBy());
         writer.name("count");
         this.longAdapter.toJson(writer, Long.valueOf(value_.getCount()));
         writer.endObject();
      }
   }
}
