/*
 * Dagger Factory for HttpStatusException.Adapter.Factory. create returns the shared INSTANCE,
 * while get and the static newInstance construct a new Adapter.Factory on every call, so each
 * caller gets its own instance.
 */
package group.infotech.mp.infr;

import dagger.internal.Factory;

public final class HttpStatusException_Adapter_Factory_Factory implements Factory<HttpStatusException.Adapter.Factory> {
    public static final HttpStatusException_Adapter_Factory_Factory INSTANCE = new HttpStatusException_Adapter_Factory_Factory();

    @Override // javax.inject.Provider
    public HttpStatusException.Adapter.Factory get() {
        return newInstance();
    }

    public static final HttpStatusException_Adapter_Factory_Factory create() {
        return INSTANCE;
    }

    public static final HttpStatusException.Adapter.Factory newInstance() {
        return new HttpStatusException.Adapter.Factory();
    }
}
