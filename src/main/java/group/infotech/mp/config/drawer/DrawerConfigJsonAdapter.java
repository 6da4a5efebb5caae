/*
 * Converts DrawerConfig to and from a JSON object with an optional query string and a required
 * items list. Each list element goes through whatever adapter Moshi resolves for DrawerConfigItem.
 * fromJson skips unknown keys and builds the config after the closing brace, and toJson writes
 * query and then items.
 */
package group.infotech.mp.config.drawer;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class DrawerConfigJsonAdapter extends JsonAdapter<DrawerConfig> {
    private final JsonReader.Options options;

    private final JsonAdapter nullableStringAdapter;

    private final JsonAdapter listOfDrawerConfigItemAdapter;

    public DrawerConfigJsonAdapter(Moshi moshi) {
        // Index 0 is query and 1 is items, matching the switch cases below.
        JsonReader.Options options = JsonReader.Options.of("query", "items");
        Set annotations;
        this.options = options;
        annotations = SetsKt.emptySet();
        this.nullableStringAdapter = moshi.adapter(String.class, annotations, "query");
        annotations = SetsKt.emptySet();
        this.listOfDrawerConfigItemAdapter = moshi.adapter(Types.newParameterizedType(List.class, DrawerConfigItem.class), annotations, "items");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(DrawerConfig)";
    }

    @Override
    public DrawerConfig fromJson(JsonReader jsonReader) throws IOException {
        String query_ = null;
        List items_ = null;
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A null or absent query stays null.
                    query_ = (String) this.nullableStringAdapter.fromJson(jsonReader);
                    break;
                case 1:
                    items_ = (List) this.listOfDrawerConfigItemAdapter.fromJson(jsonReader);
                    // An explicit null items value is rejected, but an empty list [] is accepted.
                    if (items_ == null) {
                        throw Util.unexpectedNull("items", "items", jsonReader);
                    }
            }
        }

        jsonReader.endObject();
        // A missing items key fails only after the object closes.
        if (items_ == null) {
            throw Util.missingProperty("items", "items", jsonReader);
        } else {
            return new DrawerConfig(query_, items_);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, DrawerConfig drawerConfig) throws IOException {
        // A null config is rejected rather than written as JSON null.
        if (drawerConfig == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("query");
            this.nullableStringAdapter.toJson(jsonWriter, drawerConfig.getQuery());
            jsonWriter.name("items");
            this.listOfDrawerConfigItemAdapter.toJson(jsonWriter, drawerConfig.getItems());
            jsonWriter.endObject();
        }
    }
}
