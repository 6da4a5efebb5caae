/*
 * Base for expression types that need no operand check or per-operand conversion. The stored
 * function receives the whole creation context, so it must read the operands itself and call the
 * context's `create` callback for any nested operand.
 */
package group.infotech.mp.expression;

import kotlin.jvm.functions.Function1;

public abstract class DefaultExpressionFactory implements group.infotech.mp.expression.ExpressionFactory {
    @org.jetbrains.annotations.Nullable
    public final java.lang.String type;
    /**
     * Has the same name as the method `create`; in Java the field and the method are separate
     * members, so the method can call the field.
     */
    @org.jetbrains.annotations.NotNull
    public final Function1<? super group.infotech.mp.expression.ExpressionCreationContext, ? extends group.infotech.mp.expression.Expression> create;
    
    public DefaultExpressionFactory(@org.jetbrains.annotations.Nullable
    java.lang.String type, @org.jetbrains.annotations.NotNull
    Function1<? super group.infotech.mp.expression.ExpressionCreationContext, ? extends group.infotech.mp.expression.Expression> create) {
        super();
        this.type = type;
        this.create = create;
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
        // No arity check happens here. Any count of operands, including zero, is passed through
        // unchanged.
        return create.invoke(context);
    }
}
