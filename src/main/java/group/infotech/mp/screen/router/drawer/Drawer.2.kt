/*
 * Builds the activity's root view: a FrameLayout holding a DrawerLayout whose main child is the
 * router's content container and whose start-side drawer is a ComposeView. The drawer's Compose
 * content is set lazily, on the first slide after construction or after each bootstrap. bootstrap
 * chooses the starting screen by collecting provisions from every DrawerItemProvider, resolving
 * item states off the main thread, sorting, and resetting the router to the first visible item's
 * screen. It falls back to the Settings screen when there are no provisions, no visible item, or a
 * failure. DrawerItems renders the same provisions inside Compose, and lock, unlock, open and
 * close drive the DrawerLayout at the start edge.
 */
package group.infotech.mp.screen.router.drawer

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import dagger.Lazy
import group.infotech.android.debugflags.DebugFlags
import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.WindowSizeClass
import group.infotech.mp.design.WindowWidthSizeClass
import group.infotech.mp.design.calculate
import group.infotech.mp.design.windowBounds
import group.infotech.mp.login.LoginManager
import group.infotech.mp.login.LogoutStep
import group.infotech.mp.screen.router.RootViewManager
import group.infotech.mp.screen.router.RouterNavigationContainerProvider
import group.infotech.mp.screen.router.ScreenRouter
import group.infotech.mp.screen.router.resetTo
import group.infotech.mp.screen.router.drawer.DrawerItemProvider.Provision
import group.infotech.mp.screen.router.drawer.ui.DrawerItemUi
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.stand.getCurrentStandBaseUrl
import group.infotech.mp.ui.UiErrorReporter
import group.infotech.mp.user.UserManager
import group.infotech.mp.user.fillName
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableSharedFlow
import org.slf4j.LoggerFactory

/**
 * Router and login manager arrive as dagger Lazy wrappers and are resolved through the getters
 * below on each access, not at construction.
 */
class Drawer(
    internal val activityScope: CoroutineScope,
    private val act: Activity,
    private val drawerItemProviders: Provider<Set<@JvmSuppressWildcards DrawerItemProvider>>,
    internal val uiErrorReporter: UiErrorReporter,
    private val _router: Lazy<ScreenRouter>,
    private val _loginManager: Lazy<LoginManager>,
    private val userManager: UserManager,
    private val standBaseUrlManager: StandBaseUrlManager,
    internal val logoutSignal: LogoutSignal,
    private val routerNavigationContainerProvider: RouterNavigationContainerProvider,
) : DrawerController, RootViewManager, ScreenRouter.Bootstraper {

    /**
     * Logout step that turns a logout into an event on a shared flow for whoever is collecting it.
     */
    class LogoutSignal : LogoutStep {
        /**
         * With no replay, an emission made while nothing is collecting is dropped; the huge extra
         * buffer keeps tryEmit from failing because a collector is slow.
         */
        val events = MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE)
        override fun onLogout() {
            events.tryEmit(Unit)
        }
    }

    /**
     * Guards the one-time setContent of the drawer; bootstrap clears it so the next slide sets the
     * content again.
     */
    private var initialized = false
    private val log = LoggerFactory.getLogger(Drawer::class.java)

    val router: ScreenRouter
        get() = _router.get()
    internal val loginManager: LoginManager
        get() = _loginManager.get()

    override val rootView: ViewGroup get() = rootLayout

    internal val drawerContainer: ComposeView
    private val rootLayout: FrameLayout
    private val drawerLayout: DrawerLayout

    init {
        // Converts dp to pixels and truncates, e.g. 56 dp at density 3.0 gives 168 px.
        fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

        // On a compact-width window the drawer spans the window width minus 56 dp (1080 px wide at
        // density 3.0 gives 912 px); on wider windows it is a fixed 408 dp.
        val drawerWidth = if (
            WindowSizeClass.calculate(act).widthSizeClass == WindowWidthSizeClass.Compact
        ) {
            act.windowBounds().width() - act.dip(56)
        } else {
            act.dip(408)
        }

        rootLayout = FrameLayout(act).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }

        drawerContainer = ComposeView(act).apply {
            layoutParams =
                DrawerLayout.LayoutParams(drawerWidth, MATCH_PARENT, Gravity.START)
        }

        // Child order matters: the first child is the main content, and the second is treated as
        // the drawer because its layout params carry Gravity.START.
        drawerLayout = DrawerLayout(act).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            addView(routerNavigationContainerProvider.rootContentContainer())
            addView(drawerContainer)
        }

        rootLayout.addView(drawerLayout)

        drawerLayout.addDrawerListener(
            object : DrawerLayout.SimpleDrawerListener() {
                // Runs on the first drag or programmatic open, so the drawer's Compose content is
                // only built once the user actually reaches it.
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    if (!initialized) {
                        initialized = true
                        initialize()
                    }
                }
            }
        )
    }

    private fun initialize() {
        drawerContainer.setContent {
            MpTheme { DrawerInitializeClosure1x1(this@Drawer)() }
        }
    }

    /**
     * Any Throwable from bootstrapping is reported to the UI and the app falls back to the
     * Settings screen.
     */
    override suspend fun bootstrap() {
        initialized = false
        try {
            bootstrapRouter()
        } catch (e: Throwable) {
            uiErrorReporter.reportError(e)
            resetToSettings()
        }
    }

    /**
     * Returns true on every path that does not throw; when no item yields a Screen click, the
     * router is left unchanged.
     */
    override suspend fun bootstrapRouter(): Boolean {

        val itemProviders = mutableListOf<Provision>()

        drawerItemProviders.get().forEach { provider ->
            itemProviders += provider.provideDrawerItems()
        }

        if (itemProviders.isEmpty()) {
            resetToSettings()
            log.warn("No drawer items provided, starting from Settings screen")
            return true
        }

        val items = itemProviders.map(Provision::items)
        val states = itemProviders.map(Provision::state)
        // Each provision's state flow is resolved on Dispatchers.Default into a map keyed by item
        // key; getValue throws if an item's key has no state, which bootstrap catches.
        val itemsWithStates = items.zip(states).flatMap { (items, stateFlow) ->
            val states = withContext(
                Dispatchers.Default,
                DrawerBootstrapRouterFirstVisibleItemStatesClosure2x1(stateFlow)
            )
            items.map { (key, item) -> item to states.getValue(key) }
        }.let { items ->
            items.sortedWith(
                comparator = DrawerBootstrapRouterInlinedSortedByClosure()
            )
        }.filter {
            it.second.visible
        }.let {
            // Despite its name, the result is a single DrawerItem, the first visible one after
            // sorting, or null.
            it.firstOrNull()?.first
        }

        if (itemsWithStates == null) {
            resetToSettings()
            log.info("No visible drawer items, starting from Settings screen")
            return true
        } else {
            // Finds the provision that owns the chosen item, so that provision's click handler
            // decides what happens; only a Screen result resets the router.
            itemProviders.first {
                itemsWithStates in it.items.values
            }.let { provision ->
                when (val kind = provision.click(itemsWithStates)) {
                    is DrawerItemProvider.DrawerItemClickKind.Screen -> {
                        router.resetTo(listOf(kind.screen))
                    }
                    else -> {}
                }
            }
            return true
        }
    }

    @Composable
    fun DrawerItems() {
        // Provisions and the sorted item list are computed once and kept for as long as this
        // composable stays in the composition.
        val (itemProviderList, items) = remember {
            val itemProviderList = mutableListOf<Provision>()
            drawerItemProviders.get().forEach { provider ->
                itemProviderList += provider.provideDrawerItems()
            }
            val items = itemProviderList.flatMap { itemProvider ->
                itemProvider.items.toList()
            }.sortedWith(
                comparator = DrawerDrawerItemsLambdaInlinedSortedByClosure0x1()
            )
            itemProviderList to items
        }

        if (items.isEmpty()) {
            // The reset runs in an effect after a yield, so navigation does not happen during
            // composition; the warning is logged on every recomposition of this branch.
            LaunchedEffect(true) {
                yield()
                resetToSettings()
            }
            log.warn("No drawer items provided, starting from Settings screen")
        } else {
            // Key of the item last clicked; it drives the selected highlight.
            val activeDrawerItemKey = remember { mutableStateOf<UUID?>(null) }

            // Filled asynchronously by the launched effect below; an item appears only after its
            // state is in this map and that state is visible.
            val states = remember {
                SnapshotStateMap<UUID, Pair<DrawerItemState, (DrawerItem) -> DrawerItemProvider.DrawerItemClickKind>>()
            }

            LaunchedEffect(Unit, DrawerDrawerItemsClosure4x1(itemProviderList, this, states))

            items.forEach { (itemKey, item) ->
                key(itemKey) {
                    // Scans the whole state map for each item and renders only the entry whose key
                    // matches the item's key.
                    states.forEach { (key, value) ->
                        val (state, click) = value
                        if (key == itemKey && state.visible) {
                            DrawerItemUi(
                                text = item.title?.toString().orEmpty(),
                                icon = remember(item.icon) { item.icon?.invoke() as Painter? },
                                badge = { DrawerDrawerItemsClosure5x2(state)() },
                                selected = activeDrawerItemKey.value == itemKey,
                                onClick = remember(click, item, itemKey, this) {
                                    // The click handler is rebuilt only when the click function,
                                    // item, key or scope changes.
                                    DrawerDrawerItemsClosure5x3x1(click, item, activeDrawerItemKey, itemKey, this)
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigates by screen name rather than by a screen instance.
     */
    fun resetToSettings() {
        router.resetTo(
            screenName = "SettingsScreen"
        )
    }

    fun initUserInfo(): Pair<String, String> {
        // Requires a logged-in user; if the user is null, the !! throws.
        val user = userManager.user!!
        val userName = user.fillName
        DebugFlags.DEV
        val standMartMode = standBaseUrlManager.getCurrentStandBaseUrl()
        val packageName = act.packageManager.getPackageInfo(act.packageName, 0).versionName
        val userEmail = user.email
        // Email first, then the stand URL and the version name, each only if non-null; email E, no
        // stand URL and version V yield "E\nV".
        val listOf = mutableListOf(userEmail).apply {
            addAll(listOfNotNull(standMartMode, packageName))
        }.joinToString("\n")
        return Pair(userName, listOf)
    }

    /**
     * Closes the drawer in both cases, so unlocking also shuts a drawer that is open; locked mode
     * keeps it closed against swipes.
     */
    fun lock(locked: Boolean) {
        drawerLayout.setDrawerLockMode(if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        drawerLayout.closeDrawer(Gravity.START)
    }

    override fun lock() {
        lock(true)
    }

    override fun unlock() {
        lock(false)
    }

    override fun open() {
        drawerLayout.openDrawer(Gravity.START)
    }

    override fun close() {
        drawerLayout.closeDrawer(Gravity.START)
    }

}
