/*
 * Supplies one shared row-scoped composable lambda that shows a fixed label in upper case through
 * Material Text. It is built once in a static field and handed out by the getter, so all callers
 * reuse the same instance.
 */
package group.infotech.mp.design.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$ListsUiKt {
    public static final ComposableSingletons$ListsUiKt INSTANCE = new ComposableSingletons$ListsUiKt();
    public static Function3 lambda$1673516277 = ComposableLambdaKt.composableLambdaInstance(1673516277, false,
            (Function3) (given0, given1, given2) -> lambda_1673516277$lambda$0((RowScope) given0, (Composer) given1,
            (Integer) given2));

    public static final Unit lambda_1673516277$lambda$0(RowScope scope, Composer composer, int changed) {
        // With a RowScope receiver the change bits sit at positions 0 and 4 (mask 0x11). changed =
        // 16 gives 16 != 16, which is false, so the composer may skip. changed = 17 or 0 makes the
        // Text be emitted.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Locale.ROOT keeps the uppercasing the same whatever the device language is.
            TextKt.Text__4IGK_g("Повторить".toUpperCase(Locale.ROOT), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$1673516277$mp_design_debug() {
        return lambda$1673516277;
    }
}
