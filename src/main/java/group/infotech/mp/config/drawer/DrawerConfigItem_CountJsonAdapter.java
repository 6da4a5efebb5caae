/*
 * Converts DrawerConfigItem.Count to and from a JSON object with two required expression fields,
 * color and value. One Expression adapter serves both keys. fromJson rejects an explicit null as
 * soon as it is read and a missing key after the object closes, and toJson always writes color and
 * then value.
 */
package group.infotech.mp.config.drawer;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import group.infotech.mp.expression.Expression;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class DrawerConfigItem_CountJsonAdapter extends JsonAdapter<DrawerConfigItem.Count> {
    private final JsonReader.Options options;

    private final JsonAdapter expressionAdapter;

    public DrawerConfigItem_CountJsonAdapter(Moshi moshi) {
        // Index 0 is color and 1 is value, matching the switch cases in fromJson.
        JsonReader.Options options = JsonReader.Options.of("color", "value");
        this.options = options;
        Set annotations = SetsKt.emptySet();
        this.expressionAdapter = moshi.adapter(Expression.class, annotations, "color");
    }

    public String toString() {
        return "GeneratedJsonAdapter(DrawerConfigItem.Count)";
    }

    public DrawerConfigItem.Count fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Expression color_ = null;
        Expression value_ = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped along with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    color_ = (Expression) this.expressionAdapter.fromJson(reader);
                    if (color_ == null) {
                        throw Util.unexpectedNull("color", "color", reader);
                    }
                    break;
                case 1:
                    value_ = (Expression) this.expressionAdapter.fromJson(reader);
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader);
                    }
            }
        }

        reader.endObject();
        // color is checked first. {"value": …} alone fails on color, and {"color": …} alone fails
        // on value.
        if (color_ == null) {
            throw Util.missingProperty("color", "color", reader);
        } else if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader);
        } else {
            return new DrawerConfigItem.Count(color_, value_);
        }
    }

    public void toJson(JsonWriter writer, DrawerConfigItem.Count value_) throws IOException {
        // A null Count is rejected rather than written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("color");
            this.expressionAdapter.toJson(writer, value_.getColor());
            writer.name("value");
            this.expressionAdapter.toJson(writer, value_.getValue());
            writer.endObject();
        }
    }
}
