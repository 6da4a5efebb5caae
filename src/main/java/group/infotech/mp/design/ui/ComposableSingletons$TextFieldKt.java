/*
 * Provides two shared composable lambdas, one drawing the filled Search icon and one the filled
 * Clear icon, both through IconKt. Each is created once in a static field and returned by its
 * getter, so callers always get the same object. Each skips its body when the composer reports
 * unchanged input and skipping is permitted.
 */
package group.infotech.mp.design.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$TextFieldKt {
    public static final ComposableSingletons$TextFieldKt INSTANCE = new ComposableSingletons$TextFieldKt();
    public static Function2 lambda$540441000 = ComposableLambdaKt.composableLambdaInstance(540441000, false,
            (Function2) (given0, given1) -> lambda_540441000$lambda$0((Composer) given0, (Integer) given1));
    public static Function2 _lambda$_2014906408 = ComposableLambdaKt.composableLambdaInstance(-2014906408, false,
            (Function2) (given0, given1) -> lambda__2014906408$lambda$0((Composer) given0, (Integer) given1));

    public static final Unit lambda_540441000$lambda$0(Composer composer, int changed) {
        // changed = 2 makes (changed & 3) != 2 false, so the composer may jump to the group end
        // instead of emitting the icon again. Other low-bit values make it run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconKt.Icon_FNF3uiM_2(SearchKt.getSearch(Icons.Filled.INSTANCE), null, 0L, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda__2014906408$lambda$0(Composer composer, int changed) {
        // Same skip rule as the Search lambda; only the icon differs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconKt.Icon_FNF3uiM_2(ClearKt.getClear(Icons.Filled.INSTANCE), null, 0L, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both getters return the static instances, never new lambdas, which keeps the argument
     * identical between passes.
     */
    public final Function2 getLambda$_2014906408$mp_design_debug() {
        return _lambda$_2014906408;
    }

    public final Function2 getLambda$540441000$mp_design_debug() {
        return lambda$540441000;
    }
}
