/*
 * Keeps one composable lambda that draws a fixed text label inside a row; it is built once at
 * class load and shared by every use.
 */
package com.belvirel.oek.sg.inspector.attachment;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$AttachmentConfigureContentKt {
    public static final ComposableSingletons$AttachmentConfigureContentKt INSTANCE = new ComposableSingletons$AttachmentConfigureContentKt();
    public static Function3 _lambda$_1240553385 = ComposableLambdaKt.composableLambdaInstance(-1240553385, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> lambda__1240553385$lambda$0(scope, composer, changed));

    public static final Unit lambda__1240553385$lambda$0(RowScope scope, Composer composer, int changed) {
        // Example: changed = 16 makes 16 & 0x11 equal 16, so the first argument is false.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            TextKt.Text__4IGK_g("\u041e\u0422\u041c\u0415\u041d\u0410", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            // Skipping must still close the group, so the composer's record of groups stays
            // aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands out the same shared lambda on each call.
     */
    public final Function3 getLambda$_1240553385$sg_inspector_ui_debug() {
        return _lambda$_1240553385;
    }
}
