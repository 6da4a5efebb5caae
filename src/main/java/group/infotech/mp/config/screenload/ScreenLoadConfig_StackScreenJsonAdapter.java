/*
 * Moshi JsonAdapter for ScreenLoadConfig.StackScreen, the entries of a load config's stack list.
 * It maps the screen key to a String and the input key to a map of Expression values. fromJson
 * reads both keys in any order and skips all others, and toJson always writes both, screen first.
 */
package group.infotech.mp.config.screenload;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import group.infotech.mp.expression.Expression;

import java.io.IOException;
import java.util.Map;

import kotlin.collections.SetsKt;

public final class ScreenLoadConfig_StackScreenJsonAdapter extends JsonAdapter<ScreenLoadConfig.StackScreen> {
    private final JsonReader.Options options;

    private final JsonAdapter nullableStringAdapter;

    private final JsonAdapter nullableMapOfAnyExpressionAdapter;

    public ScreenLoadConfig_StackScreenJsonAdapter(Moshi moshi) {
        // Index 0 is screen and index 1 is input; the cases in fromJson follow this order.
        this.options = JsonReader.Options.of("screen", "input");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "screen");
        this.nullableMapOfAnyExpressionAdapter = moshi.adapter(Types.newParameterizedType(Map.class, Object.class, Expression.class), SetsKt.emptySet(), "input");
    }

    public String toString() {
        return "GeneratedJsonAdapter(ScreenLoadConfig.StackScreen)";
    }

    public ScreenLoadConfig.StackScreen fromJson(JsonReader reader) throws IOException {
        // A missing key leaves its field null, and a JSON null is stored as null too, since
        // neither field is checked.
        String screen_ = null;
        Map input_ = null;
        reader.beginObject();

        // Repeated keys overwrite, so the last screen or input in the object is the one kept.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    screen_ = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    input_ = (Map) this.nullableMapOfAnyExpressionAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        return new ScreenLoadConfig.StackScreen(screen_, input_);
    }

    public void toJson(JsonWriter writer, ScreenLoadConfig.StackScreen value_) throws IOException {
        // Writing a null entry throws; callers who need nulls wrap the adapter with nullSafe.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("screen");
            this.nullableStringAdapter.toJson(writer, value_.getScreen());
            writer.name("input");
            this.nullableMapOfAnyExpressionAdapter.toJson(writer, value_.getInput());
            writer.endObject();
        }
    }
}
