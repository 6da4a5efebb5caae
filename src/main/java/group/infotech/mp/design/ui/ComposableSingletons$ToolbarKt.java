/*
 * Defines three shared composable lambdas, each built once in a static field. The first is an
 * empty row-scoped slot. The second draws the outlined Menu icon. The third is a row-scoped pair
 * of ActionKt.Action calls, one with a Check icon painter and one with a text label. The third
 * lambda caches its two click handlers in the composer's remembered slots, so the same handler
 * objects reach Action on every recomposition. Both handlers return without doing anything.
 */
package group.infotech.mp.design.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.outlined.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$ToolbarKt {
    public static final ComposableSingletons$ToolbarKt INSTANCE = new ComposableSingletons$ToolbarKt();
    public static Function3 _lambda$_2130920990 = ComposableLambdaKt.composableLambdaInstance(-2130920990, false,
            (Function3) (given0, given1, given2) -> lambda__2130920990$lambda$0((RowScope) given0, (Composer) given1,
            (Integer) given2));
    public static Function2 lambda$1000161641 = ComposableLambdaKt.composableLambdaInstance(1000161641, false,
            (Function2) (given0, given1) -> lambda_1000161641$lambda$0((Composer) given0, (Integer) given1));
    public static Function3 _lambda$_1589207541 = ComposableLambdaKt.composableLambdaInstance(-1589207541, false,
            (Function3) (given0, given1, given2) -> lambda__1589207541$lambda$0((RowScope) given0, (Composer) given1,
            (Integer) given2));

    public static final Unit lambda__2130920990$lambda$0(RowScope scope, Composer composer, int changed) {
        // The body emits nothing and only honors a skip request, for example changed = 16 under
        // mask 0x11.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda_1000161641$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconKt.Icon_FNF3uiM_2(MenuKt.getMenu(Icons.Outlined.INSTANCE), null, 0L, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda__1589207541$lambda$0(RowScope scope, Composer composer, int changed) {
        // Runs unless changed has bit 4 set and bit 0 clear (changed & 0x11 == 16) and the
        // composer allows skipping.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // The painter comes from rememberVectorPainter, so the composer keeps it across passes
            // instead of rebuilding it from the vector each time.
            VectorPainter painter = VectorPainterKt.rememberVectorPainter(CheckKt.getCheck(Icons.Filled.INSTANCE),
                    composer, 0);
            // Remembered slots are read in order of position. This read must come before the one
            // for saveClick on every run, or each would get the other's cached handler.
            Object checkClick = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion_2;
            // Empty appears only on the first composition. The handler is stored then and returned
            // by rememberedValue afterwards, so Action sees the same object each time.
            if (checkClick == companion.getEmpty()) {
                checkClick = (Function0) ComposableSingletons$ToolbarKt::lambda__1589207541$lambda$0$0$0;
                composer.updateRememberedValue(checkClick);
            }
            ActionKt.Action(null, painter, null, (Function0) checkClick, composer, VectorPainter.$stable << 3 | 0xc00,
                    5);
            Object saveClick = composer.rememberedValue();
            if (saveClick == companion.getEmpty()) {
                saveClick = (Function0) ComposableSingletons$ToolbarKt::lambda__1589207541$lambda$0$1$0;
                composer.updateRememberedValue(saveClick);
            }
            // Unlike the Check action, this call passes a text label and no painter.
            ActionKt.Action("Сохранить", null, null, (Function0) saveClick, composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Click handler cached for the Check action; it returns Unit and has no effect.
     */
    public static final Unit lambda__1589207541$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    /**
     * Click handler cached for the labelled action; likewise it only returns Unit.
     */
    public static final Unit lambda__1589207541$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the shared static instance rather than creating a new lambda.
     */
    public final Function3 getLambda$_2130920990$mp_design_debug() {
        return _lambda$_2130920990;
    }

    public final Function2 getLambda$1000161641$mp_design_debug() {
        return lambda$1000161641;
    }
}
