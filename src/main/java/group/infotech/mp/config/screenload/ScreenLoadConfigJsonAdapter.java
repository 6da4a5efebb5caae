/*
 * Moshi JsonAdapter for ScreenLoadConfig, reading and writing its six fields under the keys
 * request, isLoaded, notLoadedErrorText, stack, stackReplaceCurrent and context. The constructor
 * fetches one delegate adapter per field type from Moshi. fromJson walks the object once, hands
 * each known key to its delegate and builds the config at the end, and toJson writes the same keys
 * in the same order. No field is checked for null or for absence.
 */
package group.infotech.mp.config.screenload;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import group.infotech.mp.expression.Expression;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.collections.SetsKt;

public final class ScreenLoadConfigJsonAdapter extends JsonAdapter<ScreenLoadConfig> {
    private final JsonReader.Options options;

    private final JsonAdapter nullableAnyAdapter;

    private final JsonAdapter nullableExpressionAdapter;

    private final JsonAdapter nullableListOfStackScreenAdapter;

    private final JsonAdapter nullableBooleanAdapter;

    private final JsonAdapter nullableMapOfAnyExpressionAdapter;

    public ScreenLoadConfigJsonAdapter(Moshi moshi) {
        // The position of each name here is the index selectName returns, and the switch in
        // fromJson depends on this order: request is 0 and context is 5.
        this.options = JsonReader.Options.of("request", "isLoaded", "notLoadedErrorText", "stack", "stackReplaceCurrent", "context");
        // request is read as untyped JSON, so Moshi yields maps, lists, strings, doubles, booleans
        // or null for it.
        this.nullableAnyAdapter = moshi.adapter(Object.class, SetsKt.emptySet(), "request");
        // One Expression adapter serves both isLoaded and notLoadedErrorText.
        this.nullableExpressionAdapter = moshi.adapter(Expression.class, SetsKt.emptySet(), "isLoaded");
        this.nullableListOfStackScreenAdapter = moshi.adapter(Types.newParameterizedType(List.class, ScreenLoadConfig.StackScreen.class), SetsKt.emptySet(), "stack");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "stackReplaceCurrent");
        this.nullableMapOfAnyExpressionAdapter = moshi.adapter(Types.newParameterizedType(Map.class, Object.class, Expression.class), SetsKt.emptySet(), "context");
    }

    public String toString() {
        return "GeneratedJsonAdapter(ScreenLoadConfig)";
    }

    public ScreenLoadConfig fromJson(JsonReader reader) throws IOException {
        // Each field starts as null, so a key missing from the JSON leaves null in the config
        // rather than raising an error.
        Object request_ = null;
        Expression isLoaded_ = null;
        Expression notLoadedErrorText_ = null;
        List stack_ = null;
        Boolean stackReplaceCurrent_ = null;
        Map context_ = null;
        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A key that is not one of the six is skipped together with its whole value,
                // nested objects and arrays included.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key appears twice, the later value overwrites the earlier one.
                    request_ = this.nullableAnyAdapter.fromJson(reader);
                    break;
                case 1:
                    isLoaded_ = (Expression) this.nullableExpressionAdapter.fromJson(reader);
                    break;
                case 2:
                    notLoadedErrorText_ = (Expression) this.nullableExpressionAdapter.fromJson(reader);
                    break;
                case 3:
                    stack_ = (List) this.nullableListOfStackScreenAdapter.fromJson(reader);
                    break;
                case 4:
                    stackReplaceCurrent_ = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
                    break;
                case 5:
                    context_ = (Map) this.nullableMapOfAnyExpressionAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        return new ScreenLoadConfig(request_, isLoaded_, notLoadedErrorText_, stack_, stackReplaceCurrent_, context_);
    }

    public void toJson(JsonWriter writer, ScreenLoadConfig value_) throws IOException {
        // This adapter can't write a null config directly; the message tells the caller to wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("request");
            this.nullableAnyAdapter.toJson(writer, value_.getRequest());
            writer.name("isLoaded");
            this.nullableExpressionAdapter.toJson(writer, value_.isLoaded());
            writer.name("notLoadedErrorText");
            this.nullableExpressionAdapter.toJson(writer, value_.getNotLoadedErrorText());
            writer.name("stack");
            this.nullableListOfStackScreenAdapter.toJson(writer, value_.getStack());
            writer.name("stackReplaceCurrent");
            this.nullableBooleanAdapter.toJson(writer, value_.getStackReplaceCurrent());
            writer.name("context");
            this.nullableMapOfAnyExpressionAdapter.toJson(writer, value_.getContext());
            writer.endObject();
        }
    }
}
