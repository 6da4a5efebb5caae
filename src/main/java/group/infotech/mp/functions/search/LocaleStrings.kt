package group.infotech.mp.functions.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import group.infotech.mp.search.R

/** The simple search's texts by key, from the app's resources. */
object LocaleStrings {
    private val ids = mapOf("search.select.clear" to R.string.search_clear, "search.select" to R.string.search_save)

    @Composable
    operator fun get(key: String): String = stringResource(ids.getValue(key))
}
