/*
 * Dagger Factory that exposes the set returned by RequestFunctionsModule.INSTANCE.factories.
 * create returns the shared INSTANCE, and get delegates to the static factories method.
 */
package group.infotech.mp.functions.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import group.infotech.mp.config.function.FunctionFactory;

import java.util.Set;

public final class RequestFunctionsModule_FactoriesFactory implements Factory<Set<FunctionFactory>> {
    public static final RequestFunctionsModule_FactoriesFactory INSTANCE = new RequestFunctionsModule_FactoriesFactory();

    @Override // javax.inject.Provider
    public Set<FunctionFactory> get() {
        return factories();
    }

    public static final RequestFunctionsModule_FactoriesFactory create() {
        return INSTANCE;
    }

    public static final Set<FunctionFactory> factories() {
        // checkNotNull throws with this message if the module returns null, so callers never
        // receive a null set.
        return (Set) Preconditions.checkNotNull(RequestFunctionsModule.INSTANCE.factories(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
