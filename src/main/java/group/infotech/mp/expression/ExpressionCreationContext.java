package group.infotech.mp.expression;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExpressionCreationContext {
    @org.jetbrains.annotations.Nullable
    public final java.lang.String type;
    @org.jetbrains.annotations.NotNull
    public final List operands;
    @org.jetbrains.annotations.NotNull
    public final Function1 create;
    
    public ExpressionCreationContext(@org.jetbrains.annotations.Nullable
    java.lang.String type, @org.jetbrains.annotations.NotNull
    List operands, @org.jetbrains.annotations.NotNull
    Function1 create) {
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
    public final List getOperands() {
        return operands;
    }
    
    @org.jetbrains.annotations.NotNull
    public final Function1 getCreate() {
        return create;
    }
}
