/*
 * Converts MpBackendDeviceApi.RefreshRequest to and from a JSON object with a single required
 * string key, refreshToken. Writing emits {"refreshToken": value}. Reading skips unknown keys and
 * fails if the value is null or the key never appears, so a RefreshRequest is built only with a
 * non-null token.
 */
package group.infotech.mp.backend.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class MpBackendDeviceApi_RefreshRequestJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter stringAdapter;

   public MpBackendDeviceApi_RefreshRequestJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("refreshToken");
      // The String adapter returns null for a JSON null, so fromJson checks the result itself.
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "refreshToken");
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      toJson(writer, (MpBackendDeviceApi.RefreshRequest) value_);
   }

   public void toJson(JsonWriter writer, MpBackendDeviceApi.RefreshRequest value_) throws IOException {
      // Throws on a null request; callers must wrap with nullSafe to allow null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("refreshToken");
         this.stringAdapter.toJson(writer, value_.getRefreshToken());
         writer.endObject();
      }
   }

   public MpBackendDeviceApi.RefreshRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String refreshToken = null;

      while(reader.hasNext()) {
         // Only index 0 is listed; every other key returns -1 and is skipped.
         int selectName = reader.selectName(this.options);
         switch (selectName) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               refreshToken = (String)this.stringAdapter.fromJson(reader);
               // Catches {"refreshToken": null}, while an absent key is caught after endObject.
               if (refreshToken == null) {
                  throw Util.unexpectedNull("refreshToken", "refreshToken", reader);
               }
         }
      }

      reader.endObject();
      // For example, an empty object {} leaves refreshToken null and fails here.
      if (refreshToken == null) {
         throw Util.missingProperty("refreshToken", "refreshToken", reader);
      } else {
         return new MpBackendDeviceApi.RefreshRequest(refreshToken);
      }
   }

   public String toString() {
      // 55 is the length of "GeneratedJsonAdapter(MpBackendDeviceApi.RefreshRequest)": 20 + 1 + 33
      // + 1.
      StringBuilder sb = new StringBuilder(55);
      sb.append("GeneratedJsonAdapter").append('(').append("MpBackendDeviceApi.RefreshRequest").append(')');
      return sb.toString();
   }
}
