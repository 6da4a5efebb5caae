/*
 * Resolves a key across several contexts and returns the first non-null value found, scanning from
 * the last element to the first.
 */
package group.infotech.mp.context;

public final class CombinedMpContextImpl implements CombinedMpContext {

    public final MpContext[] contexts;

    public CombinedMpContextImpl(MpContext[] contexts) {
        this.contexts = contexts;
    }

    @Override
    public MpContext[] getContexts() {
        return contexts;
    }

    @Override
    public Object get(String key) {
        MpContext[] contexts = getContexts();
        // Later contexts take precedence over earlier ones
        for (int i = contexts.length - 1; i >= 0; i--) {
            // Example: with contexts [a, b], if both hold the key then b's value wins, and if b
            // returns null then a's value is used.
            Object obj = contexts[i].get(key);
            if (obj != null) {
                return obj;
            }
        }
        // Reached when the array is empty or every context returns null.
        return null;
    }
}
