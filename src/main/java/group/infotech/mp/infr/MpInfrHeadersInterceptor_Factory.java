/*
 * Dagger Factory for MpInfrHeadersInterceptor. create returns the shared INSTANCE, while get and
 * the static newInstance construct a new interceptor on every call.
 */
package group.infotech.mp.infr;

import dagger.internal.Factory;

public final class MpInfrHeadersInterceptor_Factory implements Factory<MpInfrHeadersInterceptor> {
    public static final MpInfrHeadersInterceptor_Factory INSTANCE = new MpInfrHeadersInterceptor_Factory();

    @Override // javax.inject.Provider
    public MpInfrHeadersInterceptor get() {
        return newInstance();
    }

    public static final MpInfrHeadersInterceptor_Factory create() {
        return INSTANCE;
    }

    public static final MpInfrHeadersInterceptor newInstance() {
        return new MpInfrHeadersInterceptor();
    }
}
