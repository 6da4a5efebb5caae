/*
 * Dagger provider for the date and time factory set, built the same way as
 * FunctionsModule_FactoriesFactory: create() returns the shared INSTANCE, and each get() calls
 * DateTimeFunctionsModule.INSTANCE.factories(), with checkNotNull throwing a NullPointerException
 * on a null result.
 */
package group.infotech.mp.functions.datetime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class DateTimeFunctionsModule_FactoriesFactory implements Factory<Set> {
    public static final DateTimeFunctionsModule_FactoriesFactory INSTANCE = new DateTimeFunctionsModule_FactoriesFactory();

    @Override // javax.inject.Provider
    public Set get() {
        return factories();
    }

    public static DateTimeFunctionsModule_FactoriesFactory create() {
        return INSTANCE;
    }

    public static Set factories() {
        return (Set) Preconditions.checkNotNull(DateTimeFunctionsModule.INSTANCE.factories(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
