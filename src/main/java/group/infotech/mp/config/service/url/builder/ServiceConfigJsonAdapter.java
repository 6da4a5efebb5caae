/*
 * Moshi adapter converting ServiceConfig to and from a JSON object with keys url, path and
 * urlInternal. Reading walks the object key by key, matches each name against the options table,
 * keeps the value in a local, and builds the config once the object closes. url is required and
 * may not be null, while path and urlInternal may be absent or null. Writing emits all three keys
 * in a fixed order.
 */
package group.infotech.mp.config.service.url.builder;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ServiceConfigJsonAdapter extends JsonAdapter<ServiceConfig> {
   public final JsonReader.Options options = JsonReader.Options.of("url", "path", "urlInternal");
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<String> nullableStringAdapter;

   public ServiceConfigJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
      // path and urlInternal share this adapter and keep whatever null it returns; url, read
      // through stringAdapter, gets an explicit null check instead.
      this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "path");
   }

   @Override
   public ServiceConfig fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String url = null;
      String path = null;
      String urlInternal = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // selectName gives the index of a known key or -1; unknown keys and their values are
         // skipped, so {"url":"a","x":1} yields ServiceConfig("a", null, null).
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            url = this.stringAdapter.fromJson(reader);
            if (url == null) {
               throw Util.unexpectedNull("url", "url", reader);
            }
            break;
         case 1:
            path = this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            urlInternal = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // A url key that never appears is reported as a missing property, a different error from the
      // explicit-null one raised inside the loop.
      if (url == null) {
         throw Util.missingProperty("url", "url", reader);
      } else {
         return new ServiceConfig(url, path, urlInternal);
      }
   }

   @Override
   public void toJson(JsonWriter writer, ServiceConfig value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("url");
         this.stringAdapter.toJson(writer, value_.getUrl());
         writer.name("path");
         this.nullableStringAdapter.toJson(writer, value_.getPath());
         writer.name("urlInternal");
         this.nullableStringAdapter.toJson(writer, value_.getUrlInternal());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(35).append("GeneratedJsonAdapter(").append("ServiceConfig").append(')').toString();
   }
}
