/*
 * Moshi adapter converting LoginLoadConfig to and from a JSON object with the keys request,
 * resource and infoText. Reading walks the object once, keeps the last value seen for each known
 * key and skips unknown ones, then builds the config only if request was present and non-null.
 * Writing emits all three keys in fixed order and needs a non-null config.
 */
package group.infotech.mp.config.loginload;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import group.infotech.mp.requestcontainer.RequestContainer;

import kotlin.collections.SetsKt;

public final class LoginLoadConfigJsonAdapter extends JsonAdapter<LoginLoadConfig> {
    public final JsonReader.Options options;
    public final JsonAdapter<RequestContainer> requestContainerAdapter;
    public final JsonAdapter<LoginLoadConfig.Resource> nullableResourceAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        // Capacity 37 fits the result exactly: 21 characters of prefix, 15 of the class name and 1
        // closing parenthesis.
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("LoginLoadConfig");
        sb.append(')');
        return sb.toString();
    }

    public LoginLoadConfigJsonAdapter(Moshi moshi) {
        // The order here fixes the indices selectName returns: 0 request, 1 resource, 2 infoText.
        JsonReader.Options of = JsonReader.Options.of("request", "resource", "infoText");
        this.options = of;
        // Each nested adapter is looked up once from Moshi, with no qualifier annotations, and
        // reused on every call.
        JsonAdapter<RequestContainer> adapter = moshi.adapter(RequestContainer.class, SetsKt.emptySet(), "request");
        this.requestContainerAdapter = adapter;
        JsonAdapter<LoginLoadConfig.Resource> adapter2 = moshi.adapter(LoginLoadConfig.Resource.class, SetsKt.emptySet(), "resource");
        this.nullableResourceAdapter = adapter2;
        JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "infoText");
        this.nullableStringAdapter = adapter3;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, LoginLoadConfig loginLoadConfig) throws IOException {
        if (loginLoadConfig != null) {
            jsonWriter.beginObject();
            jsonWriter.name("request");
            this.requestContainerAdapter.toJson(jsonWriter, loginLoadConfig.getRequest());
            jsonWriter.name("resource");
            this.nullableResourceAdapter.toJson(jsonWriter, loginLoadConfig.getResource());
            jsonWriter.name("infoText");
            this.nullableStringAdapter.toJson(jsonWriter, loginLoadConfig.getInfoText());
            jsonWriter.endObject();
            return;
        }
        // A null config is refused rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public LoginLoadConfig fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        LoginLoadConfig.Resource resource = null;
        RequestContainer requestContainer = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means the name matched no option, so both the name and its value are consumed to
            // keep the reader positioned at the next entry.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                RequestContainer fromJson = this.requestContainerAdapter.fromJson(jsonReader);
                if (fromJson != null) {
                    requestContainer = fromJson;
                } else {
                    // An explicit null for request fails immediately with Moshi's unexpected-null
                    // error.
                    throw Util.unexpectedNull("request", "request", jsonReader);
                }
            } else if (selectName != 1) {
                if (selectName == 2) {
                    str = this.nullableStringAdapter.fromJson(jsonReader);
                }
            } else {
                resource = this.nullableResourceAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // Checked after endObject, so an object like {"infoText":"x"} is fully read and then fails
        // as missing request.
        if (requestContainer != null) {
            return new LoginLoadConfig(requestContainer, resource, str);
        }
        throw Util.missingProperty("request", "request", jsonReader);
    }
}
