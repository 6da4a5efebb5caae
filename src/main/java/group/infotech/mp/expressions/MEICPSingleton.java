/*
 * Singleton whose provideExpressions passes on the expression set from the given
 * ExpressionsProvider, calling its get() once per invocation.
 */
package group.infotech.mp.expressions;

import java.util.Set;

public final class MEICPSingleton {
    public static final MEICPSingleton INSTANCE = new MEICPSingleton();

    private MEICPSingleton() {
    }

    public final Set provideExpressions(ExpressionsProvider ep) {
        return ep.get();
    }
}
