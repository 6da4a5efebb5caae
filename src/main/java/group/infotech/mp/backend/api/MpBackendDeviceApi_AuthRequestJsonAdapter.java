/*
 * Converts MpBackendDeviceApi.AuthRequest to and from a JSON object with string keys login and
 * password. Writing emits both keys in that order. Reading matches keys against options, skips
 * unknown ones, and returns a request only when both values are present and non-null. An explicit
 * null fails at once, and a missing key fails after the object closes.
 */
package group.infotech.mp.backend.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class MpBackendDeviceApi_AuthRequestJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter stringAdapter;

   public MpBackendDeviceApi_AuthRequestJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("login", "password");
      // One String adapter handles both fields; it yields null for a JSON null, so fromJson checks
      // each result.
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "login");
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      toJson(writer, (MpBackendDeviceApi.AuthRequest) value_);
   }

   public void toJson(JsonWriter writer, MpBackendDeviceApi.AuthRequest value_) throws IOException {
      // Throws on a null request; wrap with nullSafe to allow null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("login");
         this.stringAdapter.toJson(writer, value_.getLogin());
         writer.name("password");
         this.stringAdapter.toJson(writer, value_.getPassword());
         writer.endObject();
      }
   }

   public MpBackendDeviceApi.AuthRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String login = null;
      String password = null;

      while(reader.hasNext()) {
         // -1 means an unlisted key, whose name and value are both skipped; 0 is login and 1 is
         // password, following the order in options.
         int selectName = reader.selectName(this.options);
         switch (selectName) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               login = (String)this.stringAdapter.fromJson(reader);
               if (login == null) {
                  throw Util.unexpectedNull("login", "login", reader);
               }
               break;
            case 1:
               password = (String)this.stringAdapter.fromJson(reader);
               // Rejects "password": null while still inside the object.
               if (password == null) {
                  throw Util.unexpectedNull("password", "password", reader);
               }
         }
      }

      reader.endObject();
      // For example {"login":"a"} gets through the loop and fails here on password.
      if (login == null) {
         throw Util.missingProperty("login", "login", reader);
      } else if (password == null) {
         throw Util.missingProperty("password", "password", reader);
      } else {
         return new MpBackendDeviceApi.AuthRequest(login, password);
      }
   }

   public String toString() {
      // 52 is the length of "GeneratedJsonAdapter(MpBackendDeviceApi.AuthRequest)": 20 + 1 + 30 +
      // 1.
      StringBuilder sb = new StringBuilder(52);
      sb.append("GeneratedJsonAdapter").append('(').append("MpBackendDeviceApi.AuthRequest").append(')');
      return sb.toString();
   }
}
