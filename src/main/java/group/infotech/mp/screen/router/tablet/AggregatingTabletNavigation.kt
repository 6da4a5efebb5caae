/*
 * Merges the TabletNavigation entries of an integer-keyed map into one navigation. Entries are
 * resolved once, in ascending key order, on first use. The combined view is built once on scope
 * and shared by every caller, and padding changes are forwarded to every entry.
 */
package group.infotech.mp.screen.router.tablet

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

class AggregatingTabletNavigation(
    private val scope: CoroutineScope,
    private val context: Context,
    private val tabletNavigations: Map<Int, @JvmSuppressWildcards Provider<TabletNavigation>>
) : TabletNavigation {
    private val values by lazy {
        tabletNavigations.entries.sortedBy { it.key }.map { it.value.get() }
    }

    private val view = scope.async(start = CoroutineStart.LAZY) {
        // A single entry's view is returned as is. Otherwise, even with no entries, a new
        // FrameLayout holds each view in key order.
        if (values.size == 1) {
            values.first().getGlobalView()
        } else {
            FrameLayout(context).apply {
                for (navigation in values) {
                    addView(navigation.getGlobalView())
                }
            }
        }
    }

    override suspend fun getGlobalView(): ViewGroup? = view.await()

    override fun onNavigationPaddingChanged(padding: Int) {
        for (navigation in values) {
            navigation.onNavigationPaddingChanged(padding)
        }
    }
}
