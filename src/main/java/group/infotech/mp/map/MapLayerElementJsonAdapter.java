/*
 * Reads and writes MapLayerElement as a JSON object with sources, layers, clicks and images, each
 * handled by a Moshi adapter that is looked up once in the constructor. Reading fills only those
 * four fields and always sets base to Element.Noop.INSTANCE. Writing leaves base out, so a base
 * that was set is not kept through JSON.
 */
package group.infotech.mp.map;

import com.mapbox.bindgen.Value;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import group.infotech.mp.config.element.Element;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class MapLayerElementJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter mapOfStringValueAdapter;
   public final JsonAdapter nullableListOfValueAdapter;
   public final JsonAdapter nullableListOfClickAdapter;
   public final JsonAdapter nullableListOfImageAdapter;

   public MapLayerElementJsonAdapter(Moshi moshi) {
      super();
      // The order of the names fixes the indexes that selectName returns, and cases 0 to 3 in
      // fromJson rely on them; adding a name means adding its case.
      this.options = JsonReader.Options.of(new String[]{"sources", "layers", "clicks", "images"});
      this.mapOfStringValueAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Value.class), SetsKt.emptySet(), "sources");
      this.nullableListOfValueAdapter = moshi.adapter(Types.newParameterizedType(List.class, Value.class), SetsKt.emptySet(), "layers");
      this.nullableListOfClickAdapter = moshi.adapter(Types.newParameterizedType(List.class, MapLayerElement.Click.class), SetsKt.emptySet(), "clicks");
      this.nullableListOfImageAdapter = moshi.adapter(Types.newParameterizedType(List.class, MapLayerElement.Image.class), SetsKt.emptySet(), "images");
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(MapLayerElement)";
   }

   @Override
   public MapLayerElement fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Map sources = null;
      List layers = null;
      List clicks = null;
      List images = null;

      while(reader.hasNext()) {
         // Unknown names give -1 and are skipped together with their values; a name repeated in
         // the object overwrites the earlier value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            sources = (Map)this.mapOfStringValueAdapter.fromJson(reader);
            break;
         case 1:
            layers = (List)this.nullableListOfValueAdapter.fromJson(reader);
            break;
         case 2:
            clicks = (List)this.nullableListOfClickAdapter.fromJson(reader);
            break;
         case 3:
            images = (List)this.nullableListOfImageAdapter.fromJson(reader);
         default:
         }
      }

      reader.endObject();
      // Absent or null sources becomes an empty map to fit the non-null property; absent layers,
      // clicks and images stay null, which the Kotlin class allows.
      return new MapLayerElement(sources != null ? sources : MapsKt.emptyMap(), layers, clicks, images, Element.Noop.INSTANCE);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      MapLayerElement value_ = (MapLayerElement) value;
      // Null is rejected with a NullPointerException; writing a nullable value needs the nullSafe
      // wrapper.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      // Fields are written in this fixed order, whatever order they were read in.
      writer.name("sources");
      this.mapOfStringValueAdapter.toJson(writer, value_.getSources());
      writer.name("layers");
      this.nullableListOfValueAdapter.toJson(writer, value_.getLayers());
      writer.name("clicks");
      this.nullableListOfClickAdapter.toJson(writer, value_.getClicks());
      writer.name("images");
      this.nullableListOfImageAdapter.toJson(writer, value_.getImages());
      writer.endObject();
   }
}
