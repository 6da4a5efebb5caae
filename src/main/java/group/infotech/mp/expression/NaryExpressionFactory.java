/*
 * Base for expression types that take one or more operands. `create` rejects an empty operand
 * list, builds each operand with the context's callback in list order, and passes the resulting
 * list to the stored function. Subclasses supply only the type name and that list-consuming
 * function.
 */
package group.infotech.mp.expression;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class NaryExpressionFactory implements group.infotech.mp.expression.ExpressionFactory {
    @org.jetbrains.annotations.Nullable
    public final java.lang.String type;
    @org.jetbrains.annotations.NotNull
    public final Function1<? super java.util.List<? extends group.infotech.mp.expression.Expression>, ? extends group.infotech.mp.expression.Expression> factory;
    
    public NaryExpressionFactory(@org.jetbrains.annotations.Nullable
    java.lang.String type, @org.jetbrains.annotations.NotNull
    Function1<? super java.util.List<? extends group.infotech.mp.expression.Expression>, ? extends group.infotech.mp.expression.Expression> factory) {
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
        // One operand is accepted; only zero fails. For example, `[x]` gives a list of one
        // expression.
        if (context.getOperands().isEmpty()) {
            throw new IllegalArgumentException("expression '" + context.getType() + "' requires at least one operand");
        }
        Iterable operands = context.getOperands();
        Function1 create = context.getCreate();
        // `collectionSizeOrDefault` uses the real size when the iterable is a collection. Because
        // operands is a `List`, three operands presize the list to 3, and 10 is never used here.
        Collection<group.infotech.mp.expression.Expression> expressions =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(operands, 10));
        // Order is kept: operands `[a, b, c]` become `[create(a), create(b), create(c)]`.
        for (java.lang.Object operand : operands) {
            expressions.add((group.infotech.mp.expression.Expression) create.invoke(operand));
        }
        return factory.invoke((java.util.List<group.infotech.mp.expression.Expression>) expressions);
    }
}
