/*
 * Converts DrawerConfigItem.Screen to and from JSON with a required string screen and two optional
 * maps, state and input, from string keys to expressions. fromJson reads the fields in any order,
 * skips unknown keys and builds the Screen after the closing brace. toJson writes the three keys
 * in a fixed order.
 */
package group.infotech.mp.config.drawer;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import group.infotech.mp.expression.Expression;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class DrawerConfigItem_ScreenJsonAdapter extends JsonAdapter<DrawerConfigItem.Screen> {
    private final JsonReader.Options options;

    private final JsonAdapter stringAdapter;

    private final JsonAdapter nullableMapOfStringExpressionAdapter;

    public DrawerConfigItem_ScreenJsonAdapter(Moshi moshi) {
        // Indexes 0 to 2 match the switch cases in fromJson.
        JsonReader.Options options = JsonReader.Options.of("screen", "state", "input");
        Set annotations;
        this.options = options;
        annotations = SetsKt.emptySet();
        this.stringAdapter = moshi.adapter(String.class, annotations, "screen");
        annotations = SetsKt.emptySet();
        // One Map<String, Expression> adapter is shared by state and input.
        this.nullableMapOfStringExpressionAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Expression.class), annotations, "state");
    }

    public String toString() {
        return "GeneratedJsonAdapter(DrawerConfigItem.Screen)";
    }

    public DrawerConfigItem.Screen fromJson(JsonReader reader) throws IOException {
        // Each stays null until its key is read. screen_ must be set by the end, but the two maps
        // may stay null.
        String screen_ = null;
        Map state_ = null;
        Map input_ = null;
        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    screen_ = (String) this.stringAdapter.fromJson(reader);
                    // An explicit null screen is rejected as soon as it is read.
                    if (screen_ == null) {
                        throw Util.unexpectedNull("screen", "screen", reader);
                    }
                    break;
                case 1:
                    state_ = (Map) this.nullableMapOfStringExpressionAdapter.fromJson(reader);
                    break;
                case 2:
                    // state and input may be null or absent and then reach the constructor as
                    // null.
                    input_ = (Map) this.nullableMapOfStringExpressionAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        // A missing screen key is reported only after the whole object has been read.
        if (screen_ == null) {
            throw Util.missingProperty("screen", "screen", reader);
        } else {
            return new DrawerConfigItem.Screen(screen_, state_, input_);
        }
    }

    public void toJson(JsonWriter writer, DrawerConfigItem.Screen value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("screen");
            this.stringAdapter.toJson(writer, value_.getScreen());
            writer.name("state");
            // Both maps go through the shared adapter, which handles a null map.
            this.nullableMapOfStringExpressionAdapter.toJson(writer, value_.getState());
            writer.name("input");
            this.nullableMapOfStringExpressionAdapter.toJson(writer, value_.getInput());
            writer.endObject();
        }
    }
}
