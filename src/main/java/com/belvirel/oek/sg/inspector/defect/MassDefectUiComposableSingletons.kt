/*
 * Holds reusable composable lambdas for the mass-defect UI. Two of them are empty slots, one for a
 * defect item and one for text, that ignore their arguments and draw nothing. The other two are
 * the cancel and save button labels, drawn inside a RowScope.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
internal object MassDefectUiComposableSingletons {
    val emptyDefectItemContent: @Composable (MassDefectDefectItemId, Modifier) -> Unit =
        { _: MassDefectDefectItemId, _: Modifier ->
        }

    /**
     * The button labels are hard-coded literals, not string resources.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(text = "ОТМЕНА")
        }

    val saveButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(text = "СОХРАНИТЬ")
        }

    val emptyTextContent: @Composable (String, Modifier) -> Unit =
        { _: String, _: Modifier ->
        }
}
