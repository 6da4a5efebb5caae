/*
 * Base for expression types that take no operands. `create` requires an empty operand list and
 * then calls the stored no-argument function. The context's `create` callback is never used,
 * because there is nothing to convert.
 */
package group.infotech.mp.expression;

import kotlin.jvm.functions.Function0;

public abstract class OaryExpressionFactory implements group.infotech.mp.expression.ExpressionFactory {
    @org.jetbrains.annotations.Nullable
    public final java.lang.String type;
    @org.jetbrains.annotations.NotNull
    public final Function0<? extends group.infotech.mp.expression.Expression> factory;
    
    public OaryExpressionFactory(@org.jetbrains.annotations.Nullable
    java.lang.String type, @org.jetbrains.annotations.NotNull
    Function0<? extends group.infotech.mp.expression.Expression> factory) {
        super();
        this.type = type;
        this.factory = factory;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.String getType() {
        return type;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public group.infotech.mp.expression.Expression create(@org.jetbrains.annotations.NotNull
    group.infotech.mp.expression.ExpressionCreationContext context) {
        // A single operand, such as `[x]`, throws here. Only an empty list reaches the factory.
        if (!context.getOperands().isEmpty()) {
            throw new IllegalArgumentException("expression '" + context.getType() + "' requires zero operands");
        }
        return factory.invoke();
    }
}
