/*
 * Renders a search-and-select screen in Compose: SearchFunction evaluates a search function's
 * items and labels against a context and passes them to Search, which draws a toolbar, an optional
 * search text field and a paged list of candidates. Candidates come either from a fixed list
 * wrapped as a single PagingData page or from a query run through the paging manager, which
 * reloads as the typed text changes. The selection lives in one snapshot state list, seeded from
 * the initial values and shared by the toolbar actions and the list content. Completing the
 * selection hands the result to a callback built around the search screen manager.
 */
package group.infotech.mp.functions.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import group.infotech.mp.config.screen.list.paging.PagingManager
import group.infotech.mp.context.toMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.ui.VerticalList
import group.infotech.mp.design.ui.SearchTextField
import group.infotech.mp.design.ui.Toolbar
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.search.R
import group.infotech.mp.ui.UiErrorReporter

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOf

/**
 * Holds the collaborators the composables use: the search screen manager backs the
 * selection-completed callback, and the paging manager supplies list data when no fixed items are
 * given.
 */
class SearchScreen(
    val searchScreenManager: SearchScreenManager,
    val uiErrorReporter: UiErrorReporter,
    val pagingManager: PagingManager
) {

    @Composable
    fun SearchFunction(
        function: SearchFunction,
        initial: List<Any?>? = null,
        context: MpContext,
    ) {
        MpTheme {
            // Keyed on the manager, so the callback object survives recompositions and is rebuilt
            // only when a different manager is passed.
            val onExecute = remember(searchScreenManager) {
                SearchScreenSearchFunctionClosure1x2x1(searchScreenManager)
            }
            val items = function.items

            // A null items expression keeps itemsList null, which sends Search down the query
            // path; an evaluation that yields null becomes an empty list, so an empty fixed list
            // is shown and the query is not run.
            val itemsList = if (items == null) {
                null
            } else {
                val evaluated = items.evaluateArray(context) ?: emptyList()
                evaluated
            }

            val item = function.item
            val labels = function.labels

            // inputKey is always "input" here, so this path always shows the search text field.
            Search(
                context = context,
                query = function.query,
                items = itemsList,
                itemId = item.id,
                itemText = item.text,
                multiselect = function.multiselect,
                allowEmpty = function.allowEmpty,
                itemTextSecondary = item.textSecondary,
                inputKey = "input",
                initial = initial,
                saveText = null,
                titleText = labels?.title?.evaluate(context)?.toString(),
                hintText = labels?.hint?.evaluate(context)?.toString(),
                onSelectionCompleted = onExecute
            )
        }
    }

    @Composable
    fun Search(
        context: MpContext,
        query: String?,
        items: List<*>?,
        itemId: Expression,
        itemText: Expression,
        modifier: Modifier = Modifier,
        itemTextSecondary: Expression? = null,
        multiselect: Boolean = false,
        allowEmpty: Boolean = false,
        inputKey: String? = null,
        initial: List<Any?>? = null,
        saveText: String? = null,
        titleText: String? = null,
        hintText: String? = null,
        onSelectionCompleted: (result: Any?) -> Unit,
    ) {
        // Remembered without keys, so initial is read only on the first composition and later
        // changes to it are ignored.
        val selectionState = remember {
            (initial ?: emptyList()).toMutableStateList()
        }
        // Stays null until the user types, which is also the value that the query flow drops.
        val searchValue = remember { mutableStateOf<String?>(null) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.background(MaterialTheme.colors.background)
        ) {
            val title = titleText ?: androidx.compose.ui.res.stringResource(R.string.search_search)
            Toolbar(
                title = title,
                actions = SearchScreenSearchClosure1x1(
                    multiselect,
                    selectionState,
                    allowEmpty,
                    saveText,
                    onSelectionCompleted
                )
            )
            // With a null inputKey no field is shown, but searchValue is still passed to the list
            // content and the paging sources, and it keeps its null value.
            if (inputKey != null) {
                val hint =
                    hintText ?: androidx.compose.ui.res.stringResource(R.string.search_input_hint)

                SearchTextField(
                    state = searchValue,
                    placeholderText = hint,
                    modifier = Modifier
                        .windowInsetsPadding(
                            WindowInsets.safeDrawing.only(WindowInsetsSides.Start)
                        )
                        .padding(horizontal = 12.dp).fillMaxWidth(),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    maxLines = 1
                )
                Divider()
            }
            // Remembered without keys, so the data source is chosen once, and later changes to
            // items or query do not switch it. Only the first element is checked: if it is an
            // MpContext the whole list is cast, otherwise every element must be a Map and is
            // converted, so a mixed list fails with a ClassCastException. An empty list takes the
            // Map branch and yields an empty page.
            val itemsList = remember {
                if (items != null) {
                    (if (items.firstOrNull() is MpContext) {
                        @Suppress("UNCHECKED_CAST")
                        PagingData.from(items as List<MpContext>)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        items.map { it as Map<String, Any?> }.map { it.toMpContext() }
                            .let { PagingData.from(it) }
                    }).let { flowOf(it) }
                } else {
                    // With neither items nor a query there is no data source, so composition fails
                    // at this point.
                    if (query == null) {
                        throw IllegalArgumentException("search requires either items or query")
                    }
                    // Pages hold 50 items. The debounce collapses fast typing: entering "abc"
                    // within 350 ms of each keystroke triggers a single reload 350 ms after the
                    // last key.
                    pagingManager.pagingData<MpContext>(
                        query = query,
                        selector = SearchScreenSearchPagingDataClosure1x1x4,
                        pageSize = 50,
                        extraSources = SearchScreenSearchPagingDataClosure1x1x5(context, inputKey, searchValue),
                        // reload on search text changes, skipping the initial value
                        queryFlow = snapshotFlow(SearchScreenSearchPagingDataClosure1x1x3(searchValue))
                            .drop(1).debounce(350L)
                    )
                }
            }
            // The same flow instance is collected across recompositions because the remember above
            // keeps it.
            val pagingItems = itemsList.collectAsLazyPagingItems()
            // The remembered interaction source, together with a null indication, lets the list
            // container take clicks without a ripple.
            val interactionSource = remember { MutableInteractionSource() }
            val clickHandler = SearchScreenSearchClosure1x3
            // selectionState and searchValue are not keys, but both are remembered and stay the
            // same instances, so the cached content still reads their current values.
            val listContent = remember(
                multiselect,
                pagingItems,
                this@SearchScreen,
                itemId,
                itemText,
                itemTextSecondary
            ) {
                SearchScreenSearchClosure1x4x1(
                    pagingItems,
                    this@SearchScreen,
                    itemId,
                    selectionState,
                    multiselect,
                    itemText,
                    itemTextSecondary,
                    searchValue
                )
            }
            // weight(1f) gives the list all the Column height left below the toolbar and the
            // search field.
            VerticalList(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = clickHandler
                ).weight(1f).fillMaxWidth(),
                content = listContent
            )
        }
    }
}
