/*
 * Converts Oauth2Token to and from a JSON object with the keys access_token, token_type,
 * refresh_token and expires_in. Writing emits all four keys in that fixed order, including
 * refresh_token and expires_in when they are null. Reading walks the object key by key, matching
 * names against options, and builds the token only after the whole object is consumed. The two
 * required strings fail in two ways: a key present with a null value fails at once, and a key
 * absent from the object fails after the object is closed.
 */
package group.infotech.mp.auth.oauth2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class Oauth2TokenJsonAdapter extends JsonAdapter {
   /**
    * The order of these names sets the index selectName returns, so cases 0 to 3 in fromJson must
    * stay in the same order.
    */
   public final JsonReader.Options options;
   public final JsonAdapter stringAdapter;
   public final JsonAdapter nullableStringAdapter;
   public final JsonAdapter nullableLongAdapter;

   public Oauth2TokenJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("access_token", "token_type", "refresh_token", "expires_in");
      // One String adapter serves both required fields; it can return null for a JSON null, so
      // fromJson checks the result itself.
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "access_token");
      this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "refresh_token");
      this.nullableLongAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "expires_in");
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      toJson(writer, (Oauth2Token) value_);
   }

   /**
    * A null token throws here, so callers that may hold null must wrap this adapter with nullSafe.
    */
   public void toJson(JsonWriter writer, Oauth2Token value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("access_token");
         this.stringAdapter.toJson(writer, value_.getAccess_token());
         writer.name("token_type");
         this.stringAdapter.toJson(writer, value_.getToken_type());
         writer.name("refresh_token");
         this.nullableStringAdapter.toJson(writer, value_.getRefresh_token());
         writer.name("expires_in");
         this.nullableLongAdapter.toJson(writer, value_.getExpires_in());
         writer.endObject();
      }
   }

   public Oauth2Token fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String access_token = null;
      String token_type = null;
      String refresh_token = null;
      Long expires_in = null;

      while(reader.hasNext()) {
         // Returns -1 for any key not in options, which is then skipped together with its value,
         // so extra fields from the server are ignored.
         int selectName = reader.selectName(this.options);
         switch (selectName) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               access_token = (String)this.stringAdapter.fromJson(reader);
               // Rejects an explicit "access_token": null, as distinct from the key being absent,
               // which is checked after endObject.
               if (access_token == null) {
                  throw Util.unexpectedNull("access_token", "access_token", reader);
               }
               break;
            case 1:
               token_type = (String)this.stringAdapter.fromJson(reader);
               if (token_type == null) {
                  throw Util.unexpectedNull("token_type", "token_type", reader);
               }
               break;
            case 2:
               // Optional fields take null both from a JSON null and from a missing key, and are
               // never rejected.
               refresh_token = (String)this.nullableStringAdapter.fromJson(reader);
               break;
            case 3:
               expires_in = (Long)this.nullableLongAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // Reached when a required key never appeared; for example {"token_type":"Bearer"} fails here
      // on access_token.
      if (access_token == null) {
         throw Util.missingProperty("access_token", "access_token", reader);
      } else if (token_type == null) {
         throw Util.missingProperty("token_type", "token_type", reader);
      } else {
         return new Oauth2Token(access_token, token_type, refresh_token, expires_in);
      }
   }

   public String toString() {
      // 33 is the exact length of "GeneratedJsonAdapter(Oauth2Token)": 20 + 1 + 11 + 1.
      StringBuilder sb = new StringBuilder(33);
      sb.append("GeneratedJsonAdapter").append('(').append("Oauth2Token").append(')');
      return sb.toString();
   }
}
