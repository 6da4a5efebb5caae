/*
 * Runs a search step: it evaluates the configured initial selection, lets the user pick from a
 * candidate list, and stores the pick through functionExecutionContextChanger under the function's
 * key. The screen appearance hands the whole job to searchScreenManager. Other appearances build
 * the candidates from evaluated items or, failing that, from a query. The step then suspends until
 * the SimpleSearchContext shown as a popup composable or an activity dialog resumes it with the
 * result.
 */
package group.infotech.mp.functions.search

import android.app.Activity
import androidx.compose.runtime.Composable
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.config.function.execution.withContextChange
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.config.screen.elements.attribute.AttributePopup
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.toMpContext
import group.infotech.mp.expression.conventions.evaluateObjectArray
import group.infotech.mp.json.jsonStringToValue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SearchFunctionImpl @Inject constructor(
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    private val searchScreenManager: SearchScreenManager,
    private val act: Activity,
    private val queryManager: QueryManager,
    context: FunctionImplContext
) : FunctionImplBase(context) {

    override suspend fun execute(context: MpContext) {
        val function = function as SearchFunction
        val items = function.items
        val query = function.query
        val appearance = function.appearance
        val initial = function.initial
        val multiselect = function.multiselect
        val allowEmpty = function.allowEmpty
        val item = function.item
        val labels = function.labels

        // Normalises the initial value to a list: null becomes an empty list, a list loses its
        // null entries (so [a, null, b] becomes [a, b]), and any single value becomes a
        // one-element list.
        val initialValue = jsonStringToValue(initial?.evaluate(context)).let {
            when (it) {
                null -> listOf()
                is List<*> -> it.filterNotNull()
                else -> listOf(it)
            }
        }

        if (appearance == SearchFunction.Appearance.screen) {
            val result = searchScreenManager.showSearchForValue(context, initialValue, function)
            functionExecutionContextChanger.withContextChange(function.key, result)
            return
        }

        // Items win over query: the query runs only when items is null, and an
        // IllegalArgumentException is thrown when there is no query or the query yields null.
        val items2 = items?.let {
            it.evaluateObjectArray(context)
                .orEmpty()
                .map {
                    // Each evaluated element must be a string-keyed map, or this cast throws
                    // ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    (it as Map<String, Any?>).toMpContext()
                }
        } ?: query?.let { query ->
            withContext(Dispatchers.Default) {
                queryManager.executeQuery(query, context)
            }
        } ?: throw IllegalArgumentException("search requires items or query")


        val result = coroutineScope {
            val title = labels?.title?.evaluate(context)?.toString()
            // Every candidate becomes an (id, text) pair evaluated against its own row context,
            // and a null text turns into an empty string.
            val itemValues = items2.map {
                item.id.evaluate(it) to (item.text.evaluate(it)?.toString().orEmpty())
            }
            // Suspends until the search UI resumes cont through ctx; cancelling the caller ends
            // the wait.
            suspendCancellableCoroutine { cont ->
                val ctx = SimpleSearchContext(
                    title,
                    itemValues,
                    initialValue,
                    multiselect,
                    allowEmpty,
                    cont
                )
                if (appearance == SearchFunction.Appearance.popup) {
                    // Popup mode needs an AttributePopup stored in the context under its class
                    // name.
                    val popup =
                        context[AttributePopup::class.java.name] as? AttributePopup
                            ?: throw IllegalArgumentException("popup search is not supported here")
                    popup.value = @Composable { PopupSearch(ctx) }
                    // Close the popup once the search finishes or is cancelled
                    cont.context.job.invokeOnCompletion {
                        popup.value = null
                    }
                } else if (appearance == SearchFunction.Appearance.dialog) {
                    dialogSearch(act, ctx)
                }
            }
        }
        // The same key-based write as the screen path, so every appearance delivers its result the
        // same way.
        functionExecutionContextChanger.withContextChange(function.key, result)
    }
}
