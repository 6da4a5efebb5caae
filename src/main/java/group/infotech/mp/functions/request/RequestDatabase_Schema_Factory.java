/*
 * Dagger Factory for RequestDatabase.Schema. create returns the shared INSTANCE, while get and the
 * static newInstance build a fresh Schema on every call, so no Schema is cached here.
 */
package group.infotech.mp.functions.request;

import dagger.internal.Factory;

public final class RequestDatabase_Schema_Factory implements Factory<RequestDatabase.Schema> {
    public static final RequestDatabase_Schema_Factory INSTANCE = new RequestDatabase_Schema_Factory();

    @Override // javax.inject.Provider
    public RequestDatabase.Schema get() {
        return newInstance();
    }

    public static final RequestDatabase_Schema_Factory create() {
        return INSTANCE;
    }

    public static final RequestDatabase.Schema newInstance() {
        return new RequestDatabase.Schema();
    }
}
