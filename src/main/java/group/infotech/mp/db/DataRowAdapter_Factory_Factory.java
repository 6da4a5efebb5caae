/*
 * Dagger factory that supplies DataRowAdapter.Factory objects.
 */
package group.infotech.mp.db;

import dagger.internal.Factory;

public final class DataRowAdapter_Factory_Factory implements Factory<DataRowAdapter.Factory> {

    public static final DataRowAdapter_Factory_Factory INSTANCE = new DataRowAdapter_Factory_Factory();

    @Override
    public DataRowAdapter.Factory get() {
        // Each get creates a new DataRowAdapter.Factory. Only this provider itself is shared,
        // through INSTANCE, which create returns.
        return newInstance();
    }

    public static final DataRowAdapter_Factory_Factory create() {
        return INSTANCE;
    }

    public static final DataRowAdapter.Factory newInstance() {
        return new DataRowAdapter.Factory();
    }
}
