/*
 * Converts DrawerConfigItem to and from a JSON object with the keys order, title, icon, screen,
 * visible and count. The constructor gets one delegate adapter per value type from Moshi. fromJson
 * reads the fields into locals in any order and builds the item only after the closing brace, and
 * toJson writes all six keys in a fixed order. order and screen are required and non-null, while
 * the other four may be null or absent.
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

public final class DrawerConfigItemJsonAdapter extends JsonAdapter<DrawerConfigItem> {
    /**
     * Indexes 0 to 5 here match the switch cases in fromJson, so reordering these names means
     * reordering the cases too.
     */
    private final JsonReader.Options options;

    /**
     * Adapter for the primitive long order; the third argument names the property when Moshi
     * reports an error.
     */
    private final JsonAdapter longAdapter;

    /**
     * Shared by title and visible, which both hold an Expression.
     */
    private final JsonAdapter nullableExpressionAdapter;

    private final JsonAdapter nullableStringAdapter;

    private final JsonAdapter screenAdapter;

    private final JsonAdapter nullableCountAdapter;

    public DrawerConfigItemJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("order", "title", "icon", "screen", "visible", "count");
        this.options = options;
        Class orderType = Long.TYPE;
        Set annotations = SetsKt.emptySet();
        this.longAdapter = moshi.adapter(orderType, annotations, "order");
        annotations = SetsKt.emptySet();
        this.nullableExpressionAdapter = moshi.adapter(Expression.class, annotations, "title");
        annotations = SetsKt.emptySet();
        this.nullableStringAdapter = moshi.adapter(String.class, annotations, "icon");
        annotations = SetsKt.emptySet();
        this.screenAdapter = moshi.adapter(DrawerConfigItem.Screen.class, annotations, "screen");
        annotations = SetsKt.emptySet();
        this.nullableCountAdapter = moshi.adapter(DrawerConfigItem.Count.class, annotations, "count");
    }

    public String toString() {
        return "GeneratedJsonAdapter(DrawerConfigItem)";
    }

    public DrawerConfigItem fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Long order = null;
        Expression title = null;
        String icon = null;
        DrawerConfigItem.Screen screen = null;
        Expression visible = null;
        DrawerConfigItem.Count count = null;

        while (reader.hasNext()) {
            // selectName gives the matching option index, or -1 for an unknown key, whose name and
            // value are skipped so extra fields are tolerated.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null for order fails here, while a missing key is caught
                    // after the loop.
                    order = (Long) this.longAdapter.fromJson(reader);
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader);
                    }
                    break;
                case 1:
                    title = (Expression) this.nullableExpressionAdapter.fromJson(reader);
                    break;
                case 2:
                    icon = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    screen = (DrawerConfigItem.Screen) this.screenAdapter.fromJson(reader);
                    if (screen == null) {
                        throw Util.unexpectedNull("screen", "screen", reader);
                    }
                    break;
                case 4:
                    visible = (Expression) this.nullableExpressionAdapter.fromJson(reader);
                    break;
                case 5:
                    // count may be null or absent. If a key appears twice, the last value wins
                    // because the local is overwritten.
                    count = (DrawerConfigItem.Count) this.nullableCountAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        // A missing required key fails with missingProperty. order is checked before screen, so an
        // object lacking both reports order.
        if (order == null) {
            throw Util.missingProperty("order", "order", reader);
        } else {
            // Unboxed to the primitive long that the constructor takes.
            long orderValue = order;
            if (screen == null) {
                throw Util.missingProperty("screen", "screen", reader);
            } else {
                return new DrawerConfigItem(orderValue, title, icon, screen, visible, count);
            }
        }
    }

    public void toJson(JsonWriter writer, DrawerConfigItem value_) throws IOException {
        // A null item is rejected. A nullSafe wrapper would write JSON null instead.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("order");
            // Every key name is written even for null fields; each value adapter decides how a
            // null is written.
            this.longAdapter.toJson(writer, value_.getOrder());
            writer.name("title");
            this.nullableExpressionAdapter.toJson(writer, value_.getTitle());
            writer.name("icon");
            this.nullableStringAdapter.toJson(writer, value_.getIcon());
            writer.name("screen");
            this.screenAdapter.toJson(writer, value_.getScreen());
            writer.name("visible");
            this.nullableExpressionAdapter.toJson(writer, value_.getVisible());
            writer.name("count");
            this.nullableCountAdapter.toJson(writer, value_.getCount());
            writer.endObject();
        }
    }
}
