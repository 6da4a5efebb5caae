/*
 * Moshi adapter converting LoginLoadConfig.Resource to and from a JSON object with the keys name,
 * roles and updateRequest. Reading takes each known key's latest value, skips unrecognised keys,
 * and constructs the Resource only when name was found and non-null; roles and updateRequest stay
 * null when absent. Writing emits the three keys in that order and rejects a null Resource.
 */
package group.infotech.mp.config.loginload;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import group.infotech.mp.requestcontainer.RequestContainer;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class LoginLoadConfig_ResourceJsonAdapter extends JsonAdapter<LoginLoadConfig.Resource> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Set<String>> nullableSetOfStringAdapter;
    public final JsonAdapter<RequestContainer> nullableRequestContainerAdapter;

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        // Capacity 46 equals the 21-character prefix plus the 24-character type name plus the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(");
        sb.append("LoginLoadConfig.Resource");
        sb.append(')');
        return sb.toString();
    }

    public LoginLoadConfig_ResourceJsonAdapter(Moshi moshi) {
        // Indices follow this order: 0 name, 1 roles, 2 updateRequest.
        JsonReader.Options of = JsonReader.Options.of("name", "roles", "updateRequest");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        this.stringAdapter = adapter;
        // Roles need a parameterized Set<String> type so Moshi resolves a collection adapter whose
        // elements are read and written as strings.
        JsonAdapter<Set<String>> adapter2 = moshi.adapter(Types.newParameterizedType(Set.class, String.class), SetsKt.emptySet(), "roles");
        this.nullableSetOfStringAdapter = adapter2;
        JsonAdapter<RequestContainer> adapter3 = moshi.adapter(RequestContainer.class, SetsKt.emptySet(), "updateRequest");
        this.nullableRequestContainerAdapter = adapter3;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, LoginLoadConfig.Resource resource) throws IOException {
        if (resource != null) {
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.stringAdapter.toJson(jsonWriter, resource.getName());
            jsonWriter.name("roles");
            this.nullableSetOfStringAdapter.toJson(jsonWriter, resource.getRoles());
            jsonWriter.name("updateRequest");
            this.nullableRequestContainerAdapter.toJson(jsonWriter, resource.getUpdateRequest());
            jsonWriter.endObject();
            return;
        }
        // Null input throws instead of producing JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public LoginLoadConfig.Resource fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        Set<String> set = null;
        RequestContainer requestContainer = null;
        while (jsonReader.hasNext()) {
            // The nested ifs test -1 first, then index 0 in the final else, then 1, then 2; for
            // example the key "roles" yields 1 and fills set.
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName == 2) {
                        requestContainer = this.nullableRequestContainerAdapter.fromJson(jsonReader);
                    }
                } else {
                    set = this.nullableSetOfStringAdapter.fromJson(jsonReader);
                }
            } else {
                String fromJson = this.stringAdapter.fromJson(jsonReader);
                if (fromJson != null) {
                    str = fromJson;
                } else {
                    // A literal null for name fails at once, before the rest of the object is
                    // read.
                    throw Util.unexpectedNull("name", "name", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // A missing name is only detected after the whole object is consumed, for example
        // {"roles":["a"]} ends in Moshi's missing-property error.
        if (str != null) {
            return new LoginLoadConfig.Resource(str, set, requestContainer);
        }
        throw Util.missingProperty("name", "name", jsonReader);
    }
}
