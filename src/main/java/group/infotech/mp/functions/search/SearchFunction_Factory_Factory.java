/*
 * Dagger Factory for SearchFunction.Factory. create hands out the shared INSTANCE, while get and
 * the static newInstance construct a new SearchFunction.Factory on every call.
 */
package group.infotech.mp.functions.search;

import dagger.internal.Factory;

public final class SearchFunction_Factory_Factory implements Factory<SearchFunction.Factory> {
    public static final SearchFunction_Factory_Factory INSTANCE = new SearchFunction_Factory_Factory();

    @Override // javax.inject.Provider
    public SearchFunction.Factory get() {
        return newInstance();
    }

    public static final SearchFunction_Factory_Factory create() {
        return INSTANCE;
    }

    public static final SearchFunction.Factory newInstance() {
        return new SearchFunction.Factory();
    }
}
