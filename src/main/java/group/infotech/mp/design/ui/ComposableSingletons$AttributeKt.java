/*
 * Holds two shared composable lambdas, each built once in a static field and wrapped by
 * ComposableLambdaKt. One emits nothing. The other draws the filled Clear icon through IconKt.
 * Both skip their body when the composer reports unchanged input and skipping is allowed.
 */
package group.infotech.mp.design.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AttributeKt {
    public static final ComposableSingletons$AttributeKt INSTANCE = new ComposableSingletons$AttributeKt();
    /**
     * Created when the class loads, so every caller shares this one instance instead of allocating
     * a lambda on each composition.
     */
    public static Function2 lambda$1822640447 = ComposableLambdaKt.composableLambdaInstance(1822640447, false,
            (Function2) (given0, given1) -> lambda_1822640447$lambda$0((Composer) given0, (Integer) given1));
    public static Function2 lambda$2030204479 = ComposableLambdaKt.composableLambdaInstance(2030204479, false,
            (Function2) (given0, given1) -> lambda_2030204479$lambda$0((Composer) given0, (Integer) given1));

    public static final Unit lambda_1822640447$lambda$0(Composer composer, int changed) {
        // Bits 0 and 1 of changed carry the parent's change state. With changed = 2, (2 & 3) == 2,
        // so false is passed and the composer may skip. With changed = 0 or 1, the body runs, but
        // here it is empty.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda_2030204479$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconKt.Icon_FNF3uiM_2(ClearKt.getClear(Icons.Filled.INSTANCE), null, 0L, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the class-wide instance, so its identity stays stable across recompositions.
     */
    public final Function2 getLambda$1822640447$mp_design_debug() {
        return lambda$1822640447;
    }
}
