/*
 * Keeps three composable lambdas in single fields, so each is created once and reused rather than
 * rebuilt on recomposition. Two draw icons and one shows the empty-requests state.
 */
package group.infotech.mp.httpvisualizer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.ListEmptyState

// Shared composable lambdas used by the HTTP visualizer screen.
object `ComposableSingletons$HttpVisualizerKt` {
  internal val `lambda$-616400006`: @Composable () -> Unit = {
    Icon(Icons.Filled.Delete)
  }

  /**
   * Needs a LazyItemScope receiver, so it can only be emitted as item content of a lazy list.
   */
  internal val `lambda$-1567988027`: @Composable LazyItemScope.() -> Unit = {
    ListEmptyState(stringResource(R.string.requests_empty))
  }

  internal val `lambda$-2015214819`: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack)
  }
}
