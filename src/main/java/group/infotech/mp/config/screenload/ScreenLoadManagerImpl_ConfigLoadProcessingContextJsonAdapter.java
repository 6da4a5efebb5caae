/*
 * Unlike the config adapters, this one makes both fields required: code must be a string, and
 * context a map from strings to untyped values. fromJson fails at once on an explicit JSON null,
 * and after the object closes it checks that both keys were seen. toJson writes code, then
 * context.
 */
package group.infotech.mp.config.screenload;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Map;

/** Moshi's adapter for the load screen's {@link ScreenLoadManagerImpl.ConfigLoadProcessingContext}, in the form its code generator writes. */
public final class ScreenLoadManagerImpl_ConfigLoadProcessingContextJsonAdapter extends JsonAdapter<ScreenLoadManagerImpl.ConfigLoadProcessingContext> {
    /**
     * selectName returns 0 for code and 1 for context; the switch relies on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("code", "context");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Map<String, Object>> mapOfStringAnyAdapter;

    public ScreenLoadManagerImpl_ConfigLoadProcessingContextJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class);
        this.mapOfStringAnyAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    }

    @Override
    public ScreenLoadManagerImpl.ConfigLoadProcessingContext fromJson(JsonReader reader) throws IOException {
        String code = null;
        Map<String, Object> context = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    code = stringAdapter.fromJson(reader);
                    // An explicit null fails here, with the field and JSON path named in the
                    // message, rather than being treated as absent.
                    if (code == null) throw Util.unexpectedNull("code", "code", reader);
                    break;
                case 1:
                    context = mapOfStringAnyAdapter.fromJson(reader);
                    if (context == null) throw Util.unexpectedNull("context", "context", reader);
                    break;
                // Keys other than code and context are skipped together with their values.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been read; {"code":"x"} fails here because context is missing.
        if (code == null) throw Util.missingProperty("code", "code", reader);
        if (context == null) throw Util.missingProperty("context", "context", reader);
        return new ScreenLoadManagerImpl.ConfigLoadProcessingContext(code, context);
    }

    @Override
    public void toJson(JsonWriter writer, ScreenLoadManagerImpl.ConfigLoadProcessingContext value) throws IOException {
        if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("code");
        stringAdapter.toJson(writer, value.getCode());
        writer.name("context");
        mapOfStringAnyAdapter.toJson(writer, value.getContext());
        writer.endObject();
    }
}
