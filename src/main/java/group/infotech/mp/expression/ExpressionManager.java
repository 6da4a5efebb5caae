/*
 * Contract for building expressions from arbitrary values and for reporting, as strings, the
 * context keys an expression uses.
 */
package group.infotech.mp.expression;

import java.util.Set;

public interface ExpressionManager {
    
    @org.jetbrains.annotations.NotNull
    public group.infotech.mp.expression.Expression create(@org.jetbrains.annotations.Nullable
    java.lang.Object value);
    
    @org.jetbrains.annotations.NotNull
    public Set<String> getContextKeys(@org.jetbrains.annotations.NotNull
    group.infotech.mp.expression.Expression expression);
}
