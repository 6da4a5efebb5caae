/*
 * Supplies query parameter values from an MpContext: getValue looks up the key in the context and
 * passes the result through ParameterProvider.Companion.transformValue before returning it.
 */
package group.infotech.mp.config.query;

import group.infotech.mp.config.query.system.query.parameter.ParameterProvider;
import group.infotech.mp.context.MpContext;

public final class MpContextParamProvider implements ParameterProvider {
    @org.jetbrains.annotations.NotNull
    public final MpContext context;

    public MpContextParamProvider(@org.jetbrains.annotations.NotNull
    MpContext context) {
        super();
        this.context = context;
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object getValue(@org.jetbrains.annotations.NotNull
    java.lang.String key) {
        return ParameterProvider.Companion.transformValue(context.get(key));
    }
}
