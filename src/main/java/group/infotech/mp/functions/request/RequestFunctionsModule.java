/*
 * Module object whose factories method builds a new set on each call. The set holds one Factory
 * each for the cancel, foreground and plain request functions.
 */
package group.infotech.mp.functions.request;

import group.infotech.mp.config.function.FunctionFactory;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class RequestFunctionsModule {
    public static final RequestFunctionsModule INSTANCE = new RequestFunctionsModule();
    public final Set<FunctionFactory> factories() {
        return SetsKt.setOf(new FunctionFactory[]{new RequestCancelFunction.Factory(), new RequestForegroundFunction.Factory(), new RequestFunction.Factory()});
    }
}
