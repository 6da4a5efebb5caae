/*
 * Converts MapLayerElement.Image to and from JSON with Moshi; id and image share one String
 * adapter and sdf uses a nullable Boolean adapter. Reading requires id and image, failing on an
 * explicit null or an absence, while sdf may be missing or null, and unknown names are skipped. No
 * field has a default here, so a successful read always builds the object with the plain
 * three-argument constructor.
 */
package group.infotech.mp.map;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class MapLayerElement_ImageJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   /**
    * One adapter serves both id and image because both are read and written as non-null strings.
    */
   public final JsonAdapter stringAdapter;
   public final JsonAdapter nullableBooleanAdapter;

   public MapLayerElement_ImageJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of(new String[]{"id", "image", "sdf"});
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.nullableBooleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "sdf");
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (MapLayerElement.Image) value);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder(43)).append("GeneratedJsonAdapter(");
      builder.append("MapLayerElement.Image");
      builder.append(')');
      return builder.toString();
   }

   @Override
   public MapLayerElement.Image fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String image = null;
      Boolean sdf = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            id = (String)this.stringAdapter.fromJson(reader);
            if (id == null) {
               throw Util.unexpectedNull("id", "id", reader);
            }
            break;
         case 1:
            image = (String)this.stringAdapter.fromJson(reader);
            if (image == null) {
               throw Util.unexpectedNull("image", "image", reader);
            }
            break;
         case 2:
            // sdf is stored even when null, so an absent sdf and an explicit null both give a null
            // sdf.
            sdf = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
         default:
         }
      }

      reader.endObject();
      // Presence is checked after endObject, so the whole object is consumed first; id is checked
      // before image, so when both are missing the error names id.
      if (id == null) {
         throw Util.missingProperty("id", "id", reader);
      } else if (image == null) {
         throw Util.missingProperty("image", "image", reader);
      } else {
         return new MapLayerElement.Image(id, image, sdf);
      }
   }

   public void toJson(JsonWriter writer, MapLayerElement.Image value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("image");
         this.stringAdapter.toJson(writer, value_.getImage());
         writer.name("sdf");
         // sdf goes through the nullable adapter, so a null sdf is handed to the writer as a JSON
         // null.
         this.nullableBooleanAdapter.toJson(writer, value_.getSdf());
         writer.endObject();
      }
   }
}
