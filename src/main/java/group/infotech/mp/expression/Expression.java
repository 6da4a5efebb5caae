/*
 * Contract for a node that computes a value, possibly null, against an `MpContext`.
 */
package group.infotech.mp.expression;

import group.infotech.mp.context.MpContext;

public interface Expression {
    
    @org.jetbrains.annotations.Nullable
    public java.lang.Object evaluate(@org.jetbrains.annotations.NotNull
    MpContext scope);
}
