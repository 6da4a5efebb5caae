/*
 * Moshi adapter that converts HttpStatusException to and from a JSON object with the keys
 * exception, errorCode and status. toJson writes all three keys in that order through delegate
 * adapters that the constructor fetches from Moshi. fromJson accepts the keys in any order and
 * skips unknown keys, then builds the exception only after the object closes. exception and status
 * must be present and non-null, while errorCode may be absent or null.
 */
package group.infotech.mp.infr;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class HttpStatusExceptionJsonAdapter extends JsonAdapter<HttpStatusException> {
    /**
     * The index order here drives fromJson: selectName returns 0 for exception, 1 for errorCode, 2
     * for status and -1 for any other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("exception", "errorCode", "status");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public HttpStatusExceptionJsonAdapter(Moshi moshi) {
        // Both string adapters are for the same String type. Required versus nullable is enforced
        // by the null checks in fromJson, not by the adapter.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "exception");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "errorCode");
        // Integer.TYPE requests the primitive int adapter. A null result is still checked for in
        // fromJson.
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "status");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, HttpStatusException httpStatusException) throws IOException {
        // A null value is rejected rather than written as JSON null, so callers that want null
        // output must wrap the adapter with nullSafe.
        if (httpStatusException == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("exception");
        this.stringAdapter.toJson(jsonWriter, httpStatusException.getException());
        jsonWriter.name("errorCode");
        this.nullableStringAdapter.toJson(jsonWriter, httpStatusException.getErrorCode());
        jsonWriter.name("status");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(httpStatusException.getStatus()));
        jsonWriter.endObject();
    }

    public String toString() {
        // Produces "GeneratedJsonAdapter(HttpStatusException)". The 41 is only the builder's
        // starting capacity.
        return new StringBuilder(41).append("GeneratedJsonAdapter(").append("HttpStatusException").append(')').toString();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public HttpStatusException fromJson(JsonReader jsonReader) throws IOException {
        // num stays null until a status value is read, and fromJson uses that after the loop to
        // detect a missing status.
        Integer num = null;
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // The key is not among the options, so both the name and its value are skipped to keep
            // the reader aligned for the next key.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                str = this.stringAdapter.fromJson(jsonReader);
                // A JSON null for exception fails at once with an unexpected-null error that names
                // the property.
                if (str == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("exception", "exception", jsonReader);
                    throw unexpectedNull;
                }
            } else if (selectName == 1) {
                // errorCode allows both null and absence, and str2 stays null in either case.
                str2 = this.nullableStringAdapter.fromJson(jsonReader);
            } else if (selectName == 2) {
                num = this.intAdapter.fromJson(jsonReader);
                if (num == null) {
                    JsonDataException unexpectedNull2 = Util.unexpectedNull("status", "status", jsonReader);
                    throw unexpectedNull2;
                }
            } else {
                continue;
            }
        }
        jsonReader.endObject();
        // Required fields are checked after endObject. For example, {"status":404} without
        // exception fails with a missing-property error for exception, and {"exception":"x"}
        // without status fails for status. With duplicate keys, the last value read wins.
        if (str == null) {
            JsonDataException missingProperty = Util.missingProperty("exception", "exception", jsonReader);
            throw missingProperty;
        } else if (num != null) {
            // status is unboxed into the int parameter, and errorCode may still be null here.
            return new HttpStatusException(str, str2, num.intValue());
        } else {
            JsonDataException missingProperty2 = Util.missingProperty("status", "status", jsonReader);
            throw missingProperty2;
        }
    }
}
