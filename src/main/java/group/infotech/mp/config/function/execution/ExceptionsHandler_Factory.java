/*
 * Dagger factory for ExceptionsHandler: create() returns one shared factory, while get() and
 * newInstance() build a fresh handler on every call, so handlers are never shared.
 */
package group.infotech.mp.config.function.execution;

import dagger.internal.Factory;

public final class ExceptionsHandler_Factory implements Factory<ExceptionsHandler> {
    public static final ExceptionsHandler_Factory INSTANCE = new ExceptionsHandler_Factory();

    @Override // javax.inject.Provider
    public ExceptionsHandler get() {
        return newInstance();
    }

    public static ExceptionsHandler_Factory create() {
        return INSTANCE;
    }

    public static ExceptionsHandler newInstance() {
        return new ExceptionsHandler();
    }
}
