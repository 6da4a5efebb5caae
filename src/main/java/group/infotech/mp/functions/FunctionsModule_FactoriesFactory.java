/*
 * Dagger provider for the function factory set: get() and the static factories() both call
 * FunctionsModule.INSTANCE.factories(), and checkNotNull throws a NullPointerException with the
 * given message if that call returns null.
 */
package group.infotech.mp.functions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class FunctionsModule_FactoriesFactory implements Factory<Set> {
    public static final FunctionsModule_FactoriesFactory INSTANCE = new FunctionsModule_FactoriesFactory();

    @Override // javax.inject.Provider
    public Set get() {
        return factories();
    }

    public static FunctionsModule_FactoriesFactory create() {
        return INSTANCE;
    }

    public static Set factories() {
        return (Set) Preconditions.checkNotNull(FunctionsModule.INSTANCE.factories(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
