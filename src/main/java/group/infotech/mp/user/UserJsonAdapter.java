/*
 * Reads and writes a User as one JSON object. fromJson puts the six string fields into an array
 * indexed by each name's position in options and keeps roles separately. Only after the object
 * closes does it check that id, email and roles were present. toJson writes all seven fields in
 * options order.
 */
package group.infotech.mp.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

/** Moshi's adapter for {@link User} (the current user as stored at login), in the form its code generator writes. */
public final class UserJsonAdapter extends JsonAdapter<User> {
    /**
     * The order matters: fromJson uses selectName's index, so 0 and 1 (id, email) are required, 2
     * to 5 are optional strings, and 6 is roles.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "email", "firstName", "lastName", "patronymic", "homeTimeZone", "roles");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Set<String>> setOfStringAdapter;

    public UserJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class);
        this.setOfStringAdapter = moshi.adapter(Types.newParameterizedType(Set.class, String.class));
    }

    @Override
    public User fromJson(JsonReader reader) throws IOException {
        String[] strings = new String[6];
        Set<String> roles = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // A name not in options gives -1 and is skipped along with its value, so unknown keys
            // do not fail parsing.
            int index = reader.selectName(options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index < 6) {
                strings[index] = stringAdapter.fromJson(reader);
                // An explicit null is refused at once for id and email (index 0 or 1), while
                // firstName to homeTimeZone may be null. For example, {"id":null} fails here,
                // whereas an absent id fails only after endObject.
                if (index < 2 && strings[index] == null) throw Util.unexpectedNull(options.strings().get(index), options.strings().get(index), reader);
            } else {
                roles = setOfStringAdapter.fromJson(reader);
                if (roles == null) throw Util.unexpectedNull("roles", "roles", reader);
            }
        }
        reader.endObject();
        // A key that never appeared leaves its slot null, which missingProperty reports. A key
        // that appears twice simply overwrites the slot with its last value.
        if (strings[0] == null) throw Util.missingProperty("id", "id", reader);
        if (strings[1] == null) throw Util.missingProperty("email", "email", reader);
        if (roles == null) throw Util.missingProperty("roles", "roles", reader);
        return new User(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], roles);
    }

    @Override
    public void toJson(JsonWriter writer, User value) throws IOException {
        if (value == null) throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("email");
        stringAdapter.toJson(writer, value.getEmail());
        writer.name("firstName");
        stringAdapter.toJson(writer, value.getFirstName());
        writer.name("lastName");
        stringAdapter.toJson(writer, value.getLastName());
        writer.name("patronymic");
        stringAdapter.toJson(writer, value.getPatronymic());
        writer.name("homeTimeZone");
        stringAdapter.toJson(writer, value.getHomeTimeZone());
        writer.name("roles");
        setOfStringAdapter.toJson(writer, value.getRoles());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(User)";
    }
}
