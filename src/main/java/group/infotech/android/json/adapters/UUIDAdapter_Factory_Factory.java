/*
 * Dagger factory that hands out a fresh UUIDAdapter.Factory on each get, while the factory itself
 * is a stateless singleton.
 */
package group.infotech.android.json.adapters;

import dagger.internal.Factory;

public final class UUIDAdapter_Factory_Factory implements Factory {

    public static final UUIDAdapter_Factory_Factory INSTANCE = new UUIDAdapter_Factory_Factory();
    @Override
    public UUIDAdapter.Factory get() {
        return newInstance();
    }

    public static final UUIDAdapter_Factory_Factory create() {
        return UUIDAdapter_Factory_Factory.INSTANCE;
    }

    /**
     * Creates a new instance on every call; nothing is cached.
     */
    public static final UUIDAdapter.Factory newInstance() {
        return new UUIDAdapter.Factory();
    }
}
