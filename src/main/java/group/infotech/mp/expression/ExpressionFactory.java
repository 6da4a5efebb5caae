package group.infotech.mp.expression;

public interface ExpressionFactory {
    
    @org.jetbrains.annotations.Nullable
    public java.lang.String getType();
    
    @org.jetbrains.annotations.NotNull
    public group.infotech.mp.expression.Expression create(@org.jetbrains.annotations.NotNull
    group.infotech.mp.expression.ExpressionCreationContext context);
}
