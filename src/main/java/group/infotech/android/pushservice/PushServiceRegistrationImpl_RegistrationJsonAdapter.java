/*
 * Reads and writes a stored push registration as a JSON object holding a configuration and a set
 * of additional topics. Each field goes through a Moshi adapter obtained once in the constructor.
 * Both fields are required on reading, and unknown names are skipped.
 */
package group.infotech.android.pushservice;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

/** Moshi's adapter for the stored {@link PushServiceRegistrationImpl.Registration}, in the form its code generator writes. */
public final class PushServiceRegistrationImpl_RegistrationJsonAdapter extends JsonAdapter<PushServiceRegistrationImpl.Registration> {
    public final JsonReader.Options options = JsonReader.Options.of("config", "additionalTopics");
    public final JsonAdapter<PushServiceConfiguration> configAdapter;
    public final JsonAdapter<Set<String>> setOfStringAdapter;

    public PushServiceRegistrationImpl_RegistrationJsonAdapter(Moshi moshi) {
        this.configAdapter = moshi.adapter(PushServiceConfiguration.class);
        // Types.newParameterizedType keeps the String element type, which a plain Set class would
        // lose to erasure.
        this.setOfStringAdapter = moshi.adapter(Types.newParameterizedType(Set.class, String.class));
    }

    @Override
    public PushServiceRegistrationImpl.Registration fromJson(JsonReader reader) throws IOException {
        PushServiceConfiguration config = null;
        Set<String> additionalTopics = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the field's index in options, or -1 for a name not listed there;
            // the default branch skips that name and its value.
            switch (reader.selectName(options)) {
                case 0:
                    config = configAdapter.fromJson(reader);
                    // A field that is present but holds JSON null is rejected at once, and the
                    // error names the field.
                    if (config == null) throw Util.unexpectedNull("config", "config", reader);
                    break;
                case 1:
                    additionalTopics = setOfStringAdapter.fromJson(reader);
                    if (additionalTopics == null) throw Util.unexpectedNull("additionalTopics", "additionalTopics", reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A field that is absent altogether is caught only after the object ends. For example, an
        // object holding just config fails here on additionalTopics.
        if (config == null) throw Util.missingProperty("config", "config", reader);
        if (additionalTopics == null) throw Util.missingProperty("additionalTopics", "additionalTopics", reader);
        return new PushServiceRegistrationImpl.Registration(config, additionalTopics);
    }

    @Override
    public void toJson(JsonWriter writer, PushServiceRegistrationImpl.Registration value) throws IOException {
        if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("config");
        configAdapter.toJson(writer, value.getConfig());
        writer.name("additionalTopics");
        setOfStringAdapter.toJson(writer, value.getAdditionalTopics());
        writer.endObject();
    }
}
