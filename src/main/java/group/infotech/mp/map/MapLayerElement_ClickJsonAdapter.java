/*
 * Converts MapLayerElement.Click to and from JSON with Moshi, delegating each property to an
 * adapter obtained from the Moshi instance at construction. Reading matches property names against
 * a fixed options table, skips unknown names, rejects an explicit null for type or function, and
 * fails if function is absent. When type is absent, the object is built through a reflective
 * constructor that takes a bitmask of supplied fields, so the class's own default for type
 * applies; that constructor is looked up once and cached. Writing emits the four properties in a
 * fixed order.
 */
package group.infotech.mp.map;

import com.mapbox.bindgen.Value;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import group.infotech.mp.config.function.Function;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.SetsKt;

public final class MapLayerElement_ClickJsonAdapter extends JsonAdapter {
   /**
    * The positions in this table match the case numbers in fromJson: 0 type, 1 layers, 2 filter, 3
    * function; reordering one without the other breaks the mapping.
    */
   public final JsonReader.Options options;
   public final JsonAdapter typeAdapter;
   public final JsonAdapter nullableListOfStringAdapter;
   public final JsonAdapter nullableValueAdapter;
   public final JsonAdapter functionAdapter;
   /**
    * Lazily cached defaulting constructor; volatile so a value set by one thread is seen by
    * others, and concurrent first calls may each look it up with the same result.
    */
   public volatile Constructor constructorRef;

   public MapLayerElement_ClickJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of(new String[]{"type", "layers", "filter", "function"});
      this.typeAdapter = moshi.adapter(MapLayerElement.Click.Type.class, SetsKt.emptySet(), "type");
      this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "layers");
      this.nullableValueAdapter = moshi.adapter(Value.class, SetsKt.emptySet(), "filter");
      this.functionAdapter = moshi.adapter(Function.class, SetsKt.emptySet(), "function");
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (MapLayerElement.Click) value);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder(43)).append("GeneratedJsonAdapter(");
      builder.append("MapLayerElement.Click");
      builder.append(')');
      return builder.toString();
   }

   @Override
   public MapLayerElement.Click fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Bit 0 cleared means "type" was present; otherwise its default is applied via the synthetic constructor.
         int mask0 = -1;

         MapLayerElement.Click.Type type = null;
         List layers = null;
         Value filter = null;
         Function function = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            // Unknown names are skipped together with their values, so extra JSON properties are
            // ignored.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               type = (MapLayerElement.Click.Type)this.typeAdapter.fromJson(reader);
               // An explicit null for type is an error, whereas an absent type falls back to the
               // class default.
               if (type == null) {
                  throw Util.unexpectedNull("type", "type", reader);
               }

               // -2 is all ones except bit 0 in two's complement, so this clears only bit 0; for
               // example, mask0 goes from -1 to -2.
               mask0 &= -2;
               break;
            case 1:
               // layers and filter accept both null and absence, and either leaves the local as
               // null.
               layers = (List)this.nullableListOfStringAdapter.fromJson(reader);
               break;
            case 2:
               filter = (Value)this.nullableValueAdapter.fromJson(reader);
               break;
            case 3:
               function = (Function)this.functionAdapter.fromJson(reader);
               // function rejects an explicit null here; its absence is only caught after the
               // object has been read.
               if (function == null) {
                  throw Util.unexpectedNull("function", "function", reader);
               }
            default:
            }
         }

         reader.endObject();
         MapLayerElement.Click click;
         // mask0 == -2 means type was supplied, so no default is needed and the plain
         // four-argument constructor is used directly.
         if (mask0 == -2) {
            if (function == null) {
               throw Util.missingProperty("function", "function", reader);
            } else {
               click = new MapLayerElement.Click(type, layers, filter, function);
               return click;
            }
         } else {
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // Parameter list of the defaulting constructor: the four properties, an int mask
               // telling which defaults to apply, and the marker type.
               Class[] parameterTypes = new Class[6];
               parameterTypes[0] = MapLayerElement.Click.Type.class;
               parameterTypes[1] = List.class;
               parameterTypes[2] = Value.class;
               parameterTypes[3] = Function.class;
               parameterTypes[4] = Integer.TYPE;
               parameterTypes[5] = Util.DEFAULT_CONSTRUCTOR_MARKER;
               // getDeclaredConstructor throws NoSuchMethodException if no such constructor
               // exists, and the catch below rethrows it unchanged.
               localConstructor = MapLayerElement.Click.class.getDeclaredConstructor(parameterTypes);
               this.constructorRef = localConstructor;
            }

            Object[] args = new Object[6];
            args[0] = type;
            args[1] = layers;
            args[2] = filter;
            // function is checked on this path too, because it has no default and the defaulting
            // constructor still needs it.
            if (function == null) {
               throw Util.missingProperty("function", "function", reader);
            }

            args[3] = function;
            // mask0 is -1 here with bit 0 set, which tells the constructor to use its default for
            // type, so the null in args[0] is not used.
            args[4] = mask0;
            args[5] = null;
            // newInstance wraps any exception thrown inside the constructor in an
            // InvocationTargetException, which reaches the caller as that wrapper.
            click = (MapLayerElement.Click)localConstructor.newInstance(args);
            return click;
         }
      } catch (Throwable thrown) {
         // Rethrowing through sneakyThrow lets a checked IOException from the reader, or a
         // reflection exception, escape even though fromJson declares no throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public void toJson(JsonWriter writer, MapLayerElement.Click value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("type");
         // Each property is written with the same adapter used for reading, so the written form
         // matches what fromJson accepts.
         this.typeAdapter.toJson(writer, value_.getType());
         writer.name("layers");
         this.nullableListOfStringAdapter.toJson(writer, value_.getLayers());
         writer.name("filter");
         this.nullableValueAdapter.toJson(writer, value_.getFilter());
         writer.name("function");
         this.functionAdapter.toJson(writer, value_.getFunction());
         writer.endObject();
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so thrown is rethrown as is, whatever its type.
      throw (T) thrown;
   }
}
