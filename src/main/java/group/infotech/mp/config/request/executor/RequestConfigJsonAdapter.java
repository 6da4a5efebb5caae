/*
 * Converts RequestConfig to and from JSON for Moshi. Reading matches each name against options. It
 * reads url and method with the non-null String adapter and the other eight fields with nullable
 * adapters. If method was present, the object is built with the public constructor. If method was
 * absent, a reflectively found synthetic constructor takes a default-argument mask, so
 * RequestConfig supplies the default for method. Writing emits all ten properties in options
 * order.
 */
package group.infotech.mp.config.request.executor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import group.infotech.mp.expression.Expression;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;

import kotlin.collections.SetsKt;

public final class RequestConfigJsonAdapter extends JsonAdapter {
   /**
    * Caches the synthetic constructor, which is filled on the first read that lacks method;
    * volatile makes the stored reference visible to other threads, and two racing threads may both
    * look it up and store the same constructor.
    */
   public volatile Constructor constructorRef;
   /**
    * Positions here are the case numbers in fromJson, from 0 for url to 9 for calculations.
    */
   public final JsonReader.Options options = JsonReader.Options.of("url", "method", "service", "table", "response", "responseType", "split", "paging", "body", "calculations");
   /**
    * Shared by url and method, the two fields whose explicit JSON null is rejected with
    * unexpectedNull.
    */
   public final JsonAdapter stringAdapter;
   /**
    * Used for service, table, response and responseType, whose null results are stored without any
    * check.
    */
   public final JsonAdapter nullableStringAdapter;
   public final JsonAdapter nullableSplitAdapter;
   public final JsonAdapter nullablePagingAdapter;
   public final JsonAdapter nullableAnyAdapter;
   public final JsonAdapter nullableMapOfStringExpressionAdapter;

   public RequestConfigJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
      this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "service");
      this.nullableSplitAdapter = moshi.adapter(RequestConfig.Split.class, SetsKt.emptySet(), "split");
      this.nullablePagingAdapter = moshi.adapter(RequestConfig.Paging.class, SetsKt.emptySet(), "paging");
      this.nullableAnyAdapter = moshi.adapter(Object.class, SetsKt.emptySet(), "body");
      this.nullableMapOfStringExpressionAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Expression.class), SetsKt.emptySet(), "calculations");
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (RequestConfig) value);
   }

   @Override
   public String toString() {
      return new StringBuilder(35).append("GeneratedJsonAdapter(").append("RequestConfig").append(')').toString();
   }

   @Override
   public RequestConfig fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Constructor default mask: -3 once "method" was read, so no defaults are needed
         int mask = -1;
         String url = null;
         String method = null;
         String service = null;
         String table = null;
         String response = null;
         String responseType = null;
         RequestConfig.Split split = null;
         RequestConfig.Paging paging = null;
         Object body = null;
         Map calculations = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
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
               method = (String) this.stringAdapter.fromJson(reader);
               if (method == null) {
                  throw Util.unexpectedNull("method", "method", reader);
               }
               // -1 has every bit set, and -3 is the same with bit 1 cleared; in Kotlin's
               // default-argument mask a set bit requests a parameter's default, and bit 1 is the
               // second constructor argument, method.
               mask = -3;
               break;
            case 2:
               service = (String) this.nullableStringAdapter.fromJson(reader);
               break;
            case 3:
               table = (String) this.nullableStringAdapter.fromJson(reader);
               break;
            case 4:
               response = (String) this.nullableStringAdapter.fromJson(reader);
               break;
            case 5:
               responseType = (String) this.nullableStringAdapter.fromJson(reader);
               break;
            case 6:
               split = (RequestConfig.Split) this.nullableSplitAdapter.fromJson(reader);
               break;
            case 7:
               paging = (RequestConfig.Paging) this.nullablePagingAdapter.fromJson(reader);
               break;
            case 8:
               body = this.nullableAnyAdapter.fromJson(reader);
               break;
            case 9:
               calculations = (Map) this.nullableMapOfStringExpressionAdapter.fromJson(reader);
               break;
            default:
               break;
            }
         }
         reader.endObject();

         // Method was present, so the ordinary constructor is called directly and no reflection is
         // needed.
         if (mask == -3) {
            if (url == null) {
               throw Util.missingProperty("url", "url", reader);
            }
            return new RequestConfig(url, method, service, table, response, responseType, split, paging, body, calculations);
         }

         // Use the synthetic defaults constructor so the default value of "method" applies
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            // These types match the Kotlin synthetic constructor: the ten property types in
            // declaration order, followed by the int mask and the DefaultConstructorMarker type.
            Class[] parameterTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, RequestConfig.Split.class, RequestConfig.Paging.class, Object.class, Map.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
            constructor = RequestConfig.class.getDeclaredConstructor(parameterTypes);
            this.constructorRef = constructor;
         }

         // Url gets no default, so it is required on this path as well.
         if (url == null) {
            throw Util.missingProperty("url", "url", reader);
         }
         // The trailing null fills the marker parameter, and mask is still -1 here.
         Object[] args = new Object[]{url, method, service, table, response, responseType, split, paging, body, calculations, mask, null};
         return (RequestConfig) constructor.newInstance(args);
      } catch (Throwable thrown) {
         // FromJson declares no checked exceptions, so IOException from the reader and reflection
         // errors leave through rethrow unchanged; an exception thrown inside the constructor
         // arrives wrapped in InvocationTargetException.
         throw rethrow(thrown);
      }
   }

   /**
    * Writes all ten names in options order and passes each getter result to the same adapter used
    * to read that property; how nulls appear in the output is left to those adapters and the
    * writer.
    */
   public void toJson(JsonWriter writer, RequestConfig value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("url");
         this.stringAdapter.toJson(writer, value_.getUrl());
         writer.name("method");
         this.stringAdapter.toJson(writer, value_.getMethod());
         writer.name("service");
         this.nullableStringAdapter.toJson(writer, value_.getService());
         writer.name("table");
         this.nullableStringAdapter.toJson(writer, value_.getTable());
         writer.name("response");
         this.nullableStringAdapter.toJson(writer, value_.getResponse());
         writer.name("responseType");
         this.nullableStringAdapter.toJson(writer, value_.getResponseType());
         writer.name("split");
         this.nullableSplitAdapter.toJson(writer, value_.getSplit());
         writer.name("paging");
         this.nullablePagingAdapter.toJson(writer, value_.getPaging());
         writer.name("body");
         this.nullableAnyAdapter.toJson(writer, value_.getBody());
         writer.name("calculations");
         this.nullableMapOfStringExpressionAdapter.toJson(writer, value_.getCalculations());
         writer.endObject();
      }
   }

   // Rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
