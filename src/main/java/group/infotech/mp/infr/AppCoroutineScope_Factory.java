/*
 * Dagger Factory for AppCoroutineScope. create returns the shared INSTANCE, while get and the
 * static newInstance construct a new AppCoroutineScope on every call.
 */
package group.infotech.mp.infr;

import dagger.internal.Factory;

public final class AppCoroutineScope_Factory implements Factory<AppCoroutineScope> {
    public static final AppCoroutineScope_Factory INSTANCE = new AppCoroutineScope_Factory();

    @Override // javax.inject.Provider
    public AppCoroutineScope get() {
        return newInstance();
    }

    public static final AppCoroutineScope_Factory create() {
        return INSTANCE;
    }

    public static final AppCoroutineScope newInstance() {
        return new AppCoroutineScope();
    }
}
