/*
 * Holds two composable lambdas with no arguments that emit nothing, shared as empty content slots
 * for the quick-defect UI.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object QuickDefectUiComposableSingletons {
    val emptyContent: @Composable () -> Unit =
        {
        }

    val emptyAdditionalContent: @Composable () -> Unit =
        {
        }
}
