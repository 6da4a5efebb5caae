/*
 * Serializes DataRow objects to JSON for Moshi, writing each non-null column as a field of one
 * JSON object; calling fromJson throws. The nested factory supplies this adapter for any requested
 * type whose raw class is DataRow or a subclass, wrapped by nullSafe so that a null row is written
 * as JSON null.
 */
package group.infotech.mp.db;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi._MoshiKotlinTypesExtensionsKt;

import group.infotech.android.sqlite.datarow.DataRow;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import kotlin.NotImplementedError;

public final class DataRowAdapter extends JsonAdapter<DataRow> {

    @Override
    public DataRow fromJson(JsonReader jsonReader) {
        throw new NotImplementedError();
    }

    @Override
    public void toJson(JsonWriter jsonWriter, DataRow dataRow) throws IOException {
        jsonWriter.beginObject();
        for (String key : dataRow.columns) {
            Object value = dataRow.get(key);
            // Columns holding null are left out entirely; the key is only written once a value
            // exists.
            if (value != null) {
                jsonWriter.name(key);
                if (value instanceof String) {
                    jsonWriter.value((String) value);
                } else if (value instanceof Long) {
                    jsonWriter.value(((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    jsonWriter.value(((Boolean) value).booleanValue());
                } else if (value instanceof Double) {
                    jsonWriter.value(((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    jsonWriter.value((Number) value);
                } else {
                    // Any value that is not a string, number or boolean still keeps its key but is
                    // written as JSON null.
                    jsonWriter.nullValue();
                }
            }
        }
        jsonWriter.endObject();
    }

    public static final class Factory implements JsonAdapter.Factory {

        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
            if (!DataRow.class.isAssignableFrom(_MoshiKotlinTypesExtensionsKt.getRawType(type))) {
                // Returning null tells Moshi to try the next factory for this type.
                return null;
            }
            return new DataRowAdapter().nullSafe();
        }
    }
}
