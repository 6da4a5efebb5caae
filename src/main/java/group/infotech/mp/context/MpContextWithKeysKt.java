/*
 * Snapshots a keyed context into a HashMap by querying each listed key, then turns that map into
 * JSON.
 */
package group.infotech.mp.context;

import group.infotech.mp.json.ExtensionsKt;

import java.util.HashMap;
import java.util.Map;

public abstract class MpContextWithKeysKt {

    public static final Map toMap(MpContextWithKeys mpContextWithKeys) {
        Map result = new HashMap();
        for (String key : mpContextWithKeys.getKeys()) {
            // Null values are stored too, so every listed key appears; a repeated key keeps the
            // value from its last lookup.
            result.put(key, mpContextWithKeys.get(key));
        }
        return result;
    }

    public static final String toJson(MpContextWithKeys mpContextWithKeys) {
        return ExtensionsKt.toJson(toMap(mpContextWithKeys));
    }
}
