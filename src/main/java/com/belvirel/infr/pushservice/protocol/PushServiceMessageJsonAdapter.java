/*
 * Converts PushServiceMessage to and from a JSON object with the keys kind, type and payload.
 * fromJson matches each key against prepared options and decodes its value with one of two String
 * adapters taken from Moshi at construction. kind and type must end up non-null, while payload may
 * be absent or null. toJson writes the three keys back in that fixed order.
 */
package com.belvirel.infr.pushservice.protocol;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class PushServiceMessageJsonAdapter extends JsonAdapter<PushServiceMessage> {
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Key positions drive fromJson's branches: 0 is kind, 1 is type and 2 is payload.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public PushServiceMessageJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("kind", "type", "payload");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "kind");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "payload");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        // A capacity of 40 fits the result exactly: 21 characters of prefix, 18 of class name and
        // 1 closing parenthesis.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PushServiceMessage");
        sb.append(')');
        return sb.toString();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PushServiceMessage fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String kind = null;
        String type = null;
        String payload = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // Unknown keys give -1, and the key and its value are both skipped, so extra fields
            // are ignored rather than read.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName == 2) {
                        // payload keeps a JSON null as it is, and a repeated key overwrites the
                        // earlier value.
                        payload = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    String typeValue = this.stringAdapter.fromJson(reader);
                    // A JSON null for type fails at once with an unexpected-null error naming the
                    // field, before the rest of the object is read.
                    if (typeValue == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("type", "type", reader);
                        throw unexpectedNull;
                    }
                    type = typeValue;
                }
            } else {
                kind = this.stringAdapter.fromJson(reader);
                if (kind == null) {
                    JsonDataException unexpectedNull2 = Util.unexpectedNull("kind", "kind", reader);
                    throw unexpectedNull2;
                }
            }
        }
        reader.endObject();
        // Missing fields are checked after endObject, kind first, so an object lacking both
        // reports only kind. Example: {"kind":"a","type":"b"} leaves payload null and yields
        // PushServiceMessage("a", "b", null).
        if (kind == null) {
            JsonDataException missingProperty = Util.missingProperty("kind", "kind", reader);
            throw missingProperty;
        } else if (type != null) {
            return new PushServiceMessage(kind, type, payload);
        } else {
            JsonDataException missingProperty2 = Util.missingProperty("type", "type", reader);
            throw missingProperty2;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, PushServiceMessage pushServiceMessage) throws IOException {
        // A null message is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe handles that case before this method runs.
        if (pushServiceMessage != null) {
            writer.beginObject();
            writer.name("kind");
            this.stringAdapter.toJson(writer, pushServiceMessage.getKind());
            writer.name("type");
            this.stringAdapter.toJson(writer, pushServiceMessage.getType());
            writer.name("payload");
            this.nullableStringAdapter.toJson(writer, pushServiceMessage.getPayload());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
