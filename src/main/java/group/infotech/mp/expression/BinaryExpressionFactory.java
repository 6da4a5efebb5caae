/*
 * Base for expression types that take exactly two operands. `create` first checks the operand
 * count, then turns each raw operand into an `Expression` with the context's `create` callback. It
 * then hands both to the stored two-argument function, so subclasses only supply a type name and
 * that combining function.
 */
package group.infotech.mp.expression;

import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class BinaryExpressionFactory implements group.infotech.mp.expression.ExpressionFactory {
    @org.jetbrains.annotations.Nullable
    public final java.lang.String type;
    @org.jetbrains.annotations.NotNull
    public final Function2<? super group.infotech.mp.expression.Expression, ? super group.infotech.mp.expression.Expression, ? extends group.infotech.mp.expression.Expression> factory;
    
    public BinaryExpressionFactory(@org.jetbrains.annotations.Nullable
    java.lang.String type, @org.jetbrains.annotations.NotNull
    Function2<? super group.infotech.mp.expression.Expression, ? super group.infotech.mp.expression.Expression, ? extends group.infotech.mp.expression.Expression> factory) {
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
        // For operands `[a, b, c]` this throws before any operand is built. The message includes
        // the type, which appears as "null" when the type is null.
        if (context.getOperands().size() != 2) {
            throw new IllegalArgumentException("expression '" + context.getType() + "' requires two operands");
        }
        List operands = context.getOperands();
        java.lang.Object left = operands.get(0);
        java.lang.Object right = operands.get(1);
        // The left operand is converted before the right, so any failure or side effect in the
        // callback happens in that order.
        return factory.invoke(
                (group.infotech.mp.expression.Expression) context.getCreate().invoke(left),
                (group.infotech.mp.expression.Expression) context.getCreate().invoke(right));
    }
}
