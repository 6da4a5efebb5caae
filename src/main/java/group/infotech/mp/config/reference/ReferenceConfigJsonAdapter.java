/*
 * Converts ReferenceConfig to and from JSON for Moshi. Reading walks the object's names and
 * matches them against options. It hands each value to a String or List<String> adapter taken from
 * the Moshi instance in the constructor. It throws when either property is an explicit null or is
 * missing. Writing emits url, then trackedObjects.
 */
package group.infotech.mp.config.reference;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class ReferenceConfigJsonAdapter extends JsonAdapter {
   /**
    * The index order here sets the case numbers in fromJson: 0 is url and 1 is trackedObjects.
    */
   public final JsonReader.Options options = JsonReader.Options.of("url", "trackedObjects");
   public final JsonAdapter stringAdapter;
   public final JsonAdapter listOfStringAdapter;

   public ReferenceConfigJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
      this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "trackedObjects");
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (ReferenceConfig) value);
   }

   @Override
   public String toString() {
      // Capacity 37 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 15
      // for ReferenceConfig and 1 for the closing parenthesis.
      return new StringBuilder(37).append("GeneratedJsonAdapter(").append("ReferenceConfig").append(')').toString();
   }

   @Override
   public ReferenceConfig fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String url = null;
      List trackedObjects = null;
      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
         // A name not listed in options is skipped together with its value, so extra keys are
         // ignored.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            url = (String) this.stringAdapter.fromJson(reader);
            if (url == null) {
               throw Util.unexpectedNull("url", "url", reader);
            }
            break;
         case 1:
            trackedObjects = (List) this.listOfStringAdapter.fromJson(reader);
            if (trackedObjects == null) {
               throw Util.unexpectedNull("trackedObjects", "trackedObjects", reader);
            }
            break;
         default:
            break;
         }
      }
      reader.endObject();
      // These checks run after endObject, so a missing key is reported only once the whole object
      // has been consumed.
      if (url == null) {
         throw Util.missingProperty("url", "url", reader);
      }
      if (trackedObjects == null) {
         throw Util.missingProperty("trackedObjects", "trackedObjects", reader);
      }
      return new ReferenceConfig(url, trackedObjects);
   }

   public void toJson(JsonWriter writer, ReferenceConfig value_) throws IOException {
      // A null value is refused here; callers must use a nullSafe wrapper to write null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("url");
         this.stringAdapter.toJson(writer, value_.getUrl());
         writer.name("trackedObjects");
         this.listOfStringAdapter.toJson(writer, value_.getTrackedObjects());
         writer.endObject();
      }
   }
}
