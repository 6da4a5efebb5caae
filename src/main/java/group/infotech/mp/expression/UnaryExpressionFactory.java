/*
 * Base for expression types that take exactly one operand. `create` checks that the count is
 * exactly one, builds that operand with the context's `create` callback, and wraps the result with
 * the stored one-argument function. Subclasses supply only the type name and that wrapping
 * function.
 */
package group.infotech.mp.expression;

import kotlin.jvm.functions.Function1;

public abstract class UnaryExpressionFactory implements group.infotech.mp.expression.ExpressionFactory {
    @org.jetbrains.annotations.Nullable
    public final java.lang.String type;
    @org.jetbrains.annotations.NotNull
    public final Function1<? super group.infotech.mp.expression.Expression, ? extends group.infotech.mp.expression.Expression> factory;
    
    public UnaryExpressionFactory(@org.jetbrains.annotations.Nullable
    java.lang.String type, @org.jetbrains.annotations.NotNull
    Function1<? super group.infotech.mp.expression.Expression, ? extends group.infotech.mp.expression.Expression> factory) {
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
        // Both `[]` and `[a, b]` fail this check. The message includes the type, which shows as
        // "null" when the type is null.
        if (context.getOperands().size() != 1) {
            throw new IllegalArgumentException("expression '" + context.getType() + "' requires one operand");
        }
        java.lang.Object operand = context.getOperands().get(0);
        // The operand is fully built by the callback before the wrapping function sees it, so
        // nested operands are built from the inside out.
        return factory.invoke((group.infotech.mp.expression.Expression) context.getCreate().invoke(operand));
    }
}
