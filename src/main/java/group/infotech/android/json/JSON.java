/*
 * Process-wide JSON helper built around one shared Moshi held in a static field. Each conversion
 * fetches that Moshi through requireMoshi, builds an adapter for the given Kotlin type and
 * converts between objects and JSON text, bytes or plain value trees. The Moshi must be set first,
 * for example by MoshiInitializer; until then every conversion throws IllegalStateException.
 */
package group.infotech.android.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi._MoshiKotlinExtensionsKt;

import kotlin.reflect.KType;

import java.io.IOException;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JSON {

    /**
     * Static, so the INSTANCE and all callers share it; it stays null until setMoshi runs.
     */
    @Nullable
    public static Moshi moshi;

    public static final JSON INSTANCE = new JSON();


    public final Object fromJson(@NotNull String json, @NotNull KType type) throws IOException {

        Moshi moshi = INSTANCE.requireMoshi();


        return _MoshiKotlinExtensionsKt.adapter(moshi, type).fromJson(json);
    }

    public final Object fromJsonValue(Object value, @NotNull KType type) {

        Moshi moshi = INSTANCE.requireMoshi();


        return _MoshiKotlinExtensionsKt.adapter(moshi, type).fromJsonValue(value);
    }

    /**
     * Copies the bytes into an okio Buffer so the adapter can read them as a stream.
     */
    public final Object fromJsonBytes(@NotNull byte[] bytes, @NotNull KType type) throws IOException {

        Moshi moshi = INSTANCE.requireMoshi();

        JsonAdapter adapter = _MoshiKotlinExtensionsKt.adapter(moshi, type);
        Buffer buffer = new Buffer();
        buffer.write(bytes);

        return adapter.fromJson(buffer);
    }

    public final String toJson(Object value, @NotNull KType type) {

        Moshi moshi = INSTANCE.requireMoshi();

        return _MoshiKotlinExtensionsKt.adapter(moshi, type).toJson(value);
    }

    public final Object toJsonValue(Object value, @NotNull KType type) {

        Moshi moshi = INSTANCE.requireMoshi();


        return _MoshiKotlinExtensionsKt.adapter(moshi, type).toJsonValue(value);
    }

    /**
     * Writes through the adapter into an in-memory buffer, then drains all of it into one array.
     */
    public final byte[] toJsonBytes(Object value, @NotNull KType type) throws IOException {
        Buffer buffer = new Buffer();
        Moshi moshi = INSTANCE.requireMoshi();
        JsonAdapter adapter = _MoshiKotlinExtensionsKt.adapter(moshi, type);
        adapter.toJson(buffer, value);
        return buffer.readByteArray();
    }

    @Nullable
    public final Moshi getMoshi() {
        return moshi;
    }

    public final void setMoshi(@Nullable Moshi moshi) {
        JSON.moshi = moshi;
    }

    /**
     * Fails fast with IllegalStateException while the shared Moshi is null, so no conversion runs
     * without one.
     */
    public final Moshi requireMoshi() {
        if (getMoshi() == null) {
            throw new IllegalStateException("JSON is not initialized yet. Inject moshi directly");
        }
        return getMoshi();
    }
}
