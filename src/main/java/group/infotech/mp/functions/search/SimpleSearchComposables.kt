/*
 * Provides shared button label content for the search UI, with each text loaded from string
 * resources and shown uppercase.
 */
package group.infotech.mp.functions.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import group.infotech.mp.search.R

internal object SimpleSearchComposables {
    /**
     * Typed as a RowScope extension so it can be passed directly as a button's content slot.
     */
    val clearLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.search_clear).uppercase())
    }

    val saveLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.search_save).uppercase())
    }
}
