/*
 * Wraps an MpContext in a new MpContextParamProvider on every call; no instance is cached.
 */
package group.infotech.mp.config.query;

import group.infotech.mp.context.MpContext;

public abstract class MpContextParamProviderKt {
    @org.jetbrains.annotations.NotNull()
    public static final MpContextParamProvider toQueryParamProvider(MpContext context) {
        return new MpContextParamProvider(context);
    }
}
