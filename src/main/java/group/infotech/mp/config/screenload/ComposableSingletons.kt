/*
 * Provides two shared row contents: a small progress spinner shown while loading, and an uppercase
 * retry label taken from string resources.
 */
package group.infotech.mp.config.screenload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import group.infotech.mp.config.ui.R

internal val loadingContent: @Composable RowScope.() -> Unit = {
    CircularProgressIndicator(
        strokeWidth = 2.dp,
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Uppercased at composition, so the resource text can be in any case.
 */
internal val retryContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.screen_load_retry).uppercase()
    )
}
