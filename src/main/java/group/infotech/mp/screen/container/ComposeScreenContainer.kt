package group.infotech.mp.screen.container

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.screen.router.RouterNavigationContainerProvider

/**
 * A screen drawn with Compose. The view is composed in the screen's own context (its component first), and the
 * screen's saveable state goes to the screen database through [screenStateManager], so it survives a restore.
 * In a scrolling navigation container (the coordinator's bottom sheet) the content's scrolls are passed on to it.
 */
abstract class ComposeScreenContainer(dependencies: Dependencies) : ScreenContainer(dependencies.d) {
    class Dependencies(
        val ctx: Context,
        val navigationContainerProvider: RouterNavigationContainerProvider,
        val screenStateManager: ScreenStateManager,
        val d: ScreenContainer.Dependencies,
    )

    private val ctx: Context = dependencies.ctx
    private val navigationContainerProvider = dependencies.navigationContainerProvider
    private val screenStateManager: ScreenStateManager = dependencies.screenStateManager

    override fun buildView(): View = ComposeView(ctx).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        setContent { Compose() }
    }

    @Composable
    open fun Compose() {
        CompositionLocalProvider(LocalSaveableStateRegistry provides screenStateManager.screenSaveableStateRegistry) {
            val modifier = if (navigationContainerProvider.nestedScroll) {
                Modifier.nestedScroll(rememberNestedScrollInteropConnection())
            } else {
                Modifier
            }
            Box(modifier) { Content() }
        }
    }

    @Composable
    abstract fun Content()
}
