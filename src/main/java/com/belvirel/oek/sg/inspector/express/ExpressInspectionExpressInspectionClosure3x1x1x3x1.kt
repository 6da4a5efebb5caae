/*
 * Renders one action button for a list item: the stored row scope, coroutine scope and item are
 * fixed at construction, and each invocation supplies the screen id, label and function, whose
 * click handler runs on that item.
 */
package com.belvirel.oek.sg.inspector.express

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.belvirel.oek.sg.inspector.defect.DefectItemActionButton

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem

import kotlinx.coroutines.CoroutineScope

class ExpressInspectionExpressInspectionClosure3x1x1x3x1(
    private val rowScope: RowScope,
    private val coroutineScope: CoroutineScope,
    private val item: ListItem
) : @Composable (CharSequence, String, ExecutableFunction) -> Unit {
    @Composable
    override fun invoke(
        screenId: CharSequence,
        buttonName: String,
        executableFunction: ExecutableFunction
    ) {
        // The last argument is true only for screen ids "checkup" or "complete"; a non-String
        // CharSequence with that text compares unequal.
        rowScope.DefectItemActionButton(
            coroutineScope,
            { executableFunction.execute(item) },
            buttonName,
            screenId == "checkup" || screenId == "complete"
        )
    }
}
