/*
 * Converts Oauth2TokenPersisted to and from a JSON object with a nested token object and a numeric
 * createdAt. The nested token is handled by whatever adapter Moshi gives for Oauth2Token, so its
 * required-field rules apply inside this object too. As in the other adapters, unknown keys are
 * skipped. A null value fails as soon as it is read, and a missing key fails after the object is
 * closed.
 */
package group.infotech.mp.auth.oauth2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class Oauth2TokenPersistedJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter oauth2TokenAdapter;
   public final JsonAdapter longAdapter;

   public Oauth2TokenPersistedJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("token", "createdAt");
      // Moshi looks this adapter up for Oauth2Token, so nested parsing follows
      // Oauth2TokenJsonAdapter's rules.
      this.oauth2TokenAdapter = moshi.adapter(Oauth2Token.class, SetsKt.emptySet(), "token");
      // Long.TYPE requests the primitive long adapter, which writes a plain JSON number.
      this.longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "createdAt");
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      toJson(writer, (Oauth2TokenPersisted) value_);
   }

   public void toJson(JsonWriter writer, Oauth2TokenPersisted value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("token");
         this.oauth2TokenAdapter.toJson(writer, value_.getToken());
         writer.name("createdAt");
         // The primitive is boxed because the adapter is untyped and takes an Object.
         this.longAdapter.toJson(writer, Long.valueOf(value_.getCreatedAt()));
         writer.endObject();
      }
   }

   public Oauth2TokenPersisted fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Oauth2Token token = null;
      Long createdAt = null;

      while(reader.hasNext()) {
         // Index 0 is token and 1 is createdAt, matching the order given to Options.of.
         int selectName = reader.selectName(this.options);
         switch (selectName) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               token = (Oauth2Token)this.oauth2TokenAdapter.fromJson(reader);
               if (token == null) {
                  throw Util.unexpectedNull("token", "token", reader);
               }
               break;
            case 1:
               createdAt = (Long)this.longAdapter.fromJson(reader);
               // Rejects "createdAt": null, since the field cannot hold null.
               if (createdAt == null) {
                  throw Util.unexpectedNull("createdAt", "createdAt", reader);
               }
         }
      }

      reader.endObject();
      if (token == null) {
         throw Util.missingProperty("token", "token", reader);
      } else if (createdAt == null) {
         throw Util.missingProperty("createdAt", "createdAt", reader);
      } else {
         // createdAt is unboxed here and is known to be non-null by this point.
         return new Oauth2TokenPersisted(token, createdAt);
      }
   }

   public String toString() {
      // 42 is the length of "GeneratedJsonAdapter(Oauth2TokenPersisted)": 20 + 1 + 20 + 1.
      StringBuilder sb = new StringBuilder(42);
      sb.append("GeneratedJsonAdapter").append('(').append("Oauth2TokenPersisted").append(')');
      return sb.toString();
   }
}
