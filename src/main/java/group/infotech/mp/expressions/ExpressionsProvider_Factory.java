/*
 * Dagger provider for ExpressionsProvider: create() returns the shared stateless INSTANCE, and
 * each get() builds a new ExpressionsProvider through newInstance().
 */
package group.infotech.mp.expressions;

import dagger.internal.Factory;

public final class ExpressionsProvider_Factory implements Factory<ExpressionsProvider> {
    public static final ExpressionsProvider_Factory INSTANCE = new ExpressionsProvider_Factory();

    @Override // javax.inject.Provider
    public ExpressionsProvider get() {
        return newInstance();
    }

    public static ExpressionsProvider_Factory create() {
        return INSTANCE;
    }

    public static ExpressionsProvider newInstance() {
        return new ExpressionsProvider();
    }
}
