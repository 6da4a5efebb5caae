/*
 * Carries what a factory needs to build one expression: the type name, the raw operands, and a
 * callback that turns a single raw operand into an `Expression`. Factories call that callback on
 * each operand, which lets nested operands become nested expressions. The constructor stores the
 * list and function it is given, and the getters return them.
 */
package group.infotech.mp.expression;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExpressionCreationContext {
    @org.jetbrains.annotations.Nullable
    public final java.lang.String type;
    @org.jetbrains.annotations.NotNull
    public final List<Object> operands;
    @org.jetbrains.annotations.NotNull
    public final Function1<Object, Expression> create;
    
    public ExpressionCreationContext(@org.jetbrains.annotations.Nullable
    java.lang.String type, @org.jetbrains.annotations.NotNull
    List<Object> operands, @org.jetbrains.annotations.NotNull
    Function1<Object, Expression> create) {
        super();
        this.type = type;
        this.operands = operands;
        this.create = create;
    }
    
    @org.jetbrains.annotations.Nullable
    public final java.lang.String getType() {
        return type;
    }
    
    @org.jetbrains.annotations.NotNull
    public final List<Object> getOperands() {
        return operands;
    }
    
    @org.jetbrains.annotations.NotNull
    public final Function1<Object, Expression> getCreate() {
        return create;
    }
}
