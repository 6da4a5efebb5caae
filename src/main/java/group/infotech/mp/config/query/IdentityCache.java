/*
 * Keeps keys and values in two parallel lists, index i of one pairing with index i of the other;
 * each lookup scans linearly.
 */
package group.infotech.mp.config.query;

import java.util.ArrayList;

/** Small cache that matches keys by reference identity rather than equals(). */
public final class IdentityCache<K, V> {
    public final ArrayList<K> keys = new ArrayList<>();
    public final ArrayList<V> values = new ArrayList<>();

    @org.jetbrains.annotations.Nullable
    public final V get(K entity) {
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            if (keys.get(i) == entity) {
                return values.get(i);
            }
        }
        return null;
    }

    public final void put(K entity, V value) {
        // An existing key is never overwritten; but a stored null value looks absent, so that key
        // gets appended again.
        if (get(entity) == null) {
            keys.add(entity);
            values.add(value);
        }
    }
}
