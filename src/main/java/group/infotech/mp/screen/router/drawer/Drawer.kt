/*
 * Holds a composable lambda that emits no UI and lets the composer skip its group when nothing
 * changed.
 */
package group.infotech.mp.screen.router.drawer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal val lambda_105479280 = composableLambdaInstance(-105479280, false, { composer: Composer, changed: Int ->
    if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
        // empty content, nothing to emit
    } else {
        // Skipping keeps the composer's group positions in step when this lambda does not run.
        composer.skipToGroupEnd();
    }
});
