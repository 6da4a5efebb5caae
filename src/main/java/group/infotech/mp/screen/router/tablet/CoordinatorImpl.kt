/*
 * Lays out a tablet screen as a CoordinatorLayout holding a round button and a bottom sheet that
 * carries the navigation container, sized from the window width class. A coroutine launched at
 * construction follows the login flow. When logged in, the sheet becomes draggable and narrows to
 * the computed width, and a global view from the tablet navigation is inserted beneath it. When
 * logged out, that view is removed and the sheet fills the width. Sheet state callbacks then
 * report how much padding the navigation view should leave, and every navigation re-expands the
 * sheet.
 */
package group.infotech.mp.screen.router.tablet

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import group.infotech.mp.design.R
import group.infotech.mp.design.WindowSizeClass
import group.infotech.mp.design.WindowWidthSizeClass
import group.infotech.mp.design.calculate
import group.infotech.mp.login.LoginManager
import group.infotech.mp.screen.container.ScreenContainer
import group.infotech.mp.screen.router.RouterNavigationContainerProvider
import group.infotech.mp.screen.router.ScreenRouterNavigationInterceptor
import group.infotech.mp.ui.UiCoroutineScope
import javax.inject.Provider
import group.infotech.mp.ui.R as UiR

internal class CoordinatorImpl(
    private val act: Activity,
    private val scope: UiCoroutineScope,
    private val loginManager: LoginManager,
    private val tabletNavigation: Provider<*>
) : BottomSheetBehavior.BottomSheetCallback(),
    RouterNavigationContainerProvider,
    ScreenRouterNavigationInterceptor {

    override val nestedScroll: Boolean
        get() = true

    private val wsc = WindowSizeClass.calculate(act).widthSizeClass
    /**
     * Compact windows use the full width. Medium takes 45% of the screen width in dp, so 800dp
     * gives 360dp, which is then converted to pixels. Any other class uses a fixed 420dp.
     */
    private val width = when {
        wsc == WindowWidthSizeClass.Compact -> ViewGroup.LayoutParams.MATCH_PARENT
        wsc == WindowWidthSizeClass.Medium -> getDp((act.resources.configuration.screenWidthDp * .45).toInt())
        else -> getDp(420)
    }

    /**
     * With no hiding, no collapsed step and zero peek height, starting expanded keeps the sheet
     * fully open until it is dragged.
     */
    private val behaviour = BottomSheetBehavior<View>().apply {
        isHideable = false
        skipCollapsed = true
        peekHeight = 0
        state = BottomSheetBehavior.STATE_EXPANDED
    }

    override val navigationContainer: ViewGroup = FrameLayout(act).apply {
        layoutParams = CoordinatorLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            behavior = behaviour
        }
        // Reads the theme's background colour so the sheet is opaque, falling back to 0 if the
        // attribute is absent, and recycles the attribute array after reading.
        act.obtainStyledAttributes(R.style.AppTheme, intArrayOf(android.R.attr.colorBackground)).run {
            setBackgroundColor(
                getColor(0, 0)
            ).also { recycle() }
        }
    }

    private val fab: View = TextView(act).apply {
        text = "Экран"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        val s = getDp(48)
        layoutParams = CoordinatorLayout.LayoutParams(s, s).apply { gravity = Gravity.START or Gravity.BOTTOM }
        background = act.getDrawable(UiR.drawable.fake_fab)
        clipToOutline = true
        // Lets the user bring the sheet back to expanded after dragging it away.
        setOnClickListener {
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        insetPadding(
            WindowInsetsCompat.Type.navigationBars(),
            leftPadding = getDp(16),
            bottomPadding = getDp(16)
        )
    }

    val coordinatorContainer: CoordinatorLayout = CoordinatorLayout(act).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The button is added before the sheet, so the sheet draws above it. These two are the
        // only children before login, and toggleLoggedIn relies on that through its childCount
        // checks.
        addView(fab)
        addView(navigationContainer)
        clipToOutline = true
    }

    override fun rootContentContainer(): ViewGroup = coordinatorContainer

    init {
        scope.launchSafe {
            loginManager.loggedIn.collect(::toggleLoggedIn)
        }
    }

    private suspend fun toggleLoggedIn(loggedIn: Boolean) {
        behaviour.isDraggable = loggedIn
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED

        // Logged-out users get a full-width sheet regardless of the window class.
        navigationContainer.layoutParams.width = if (loggedIn) {
            width
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        navigationContainer.invalidate()

        // A count of exactly 2 means the global view is not attached yet, so repeated logged-in
        // emissions do not add it twice. It goes in at index 0 so it lies beneath the button and
        // the sheet. The callback is registered only while that view is present.
        if (loggedIn && coordinatorContainer.childCount == 2) {
            behaviour.addBottomSheetCallback(this)
            coordinatorContainer.addView((tabletNavigation.get() as TabletNavigation).getGlobalView(), 0)

            if (width != ViewGroup.LayoutParams.MATCH_PARENT) {
                (tabletNavigation.get() as TabletNavigation).onNavigationPaddingChanged(width)
            }
        }
        if (!loggedIn && coordinatorContainer.childCount != 2) {
            behaviour.removeBottomSheetCallback(this)
            coordinatorContainer.removeView((tabletNavigation.get() as TabletNavigation).getGlobalView())
        }
    }

    /**
     * Each navigation reopens the sheet so the destination screen is visible.
     */
    override fun onNavigation(from: ScreenContainer?, to: ScreenContainer) {
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Padding is reported only when the sheet is narrower than the screen. Expanded reports
        // the sheet width, while hidden or collapsed report 0 so the navigation view can use the
        // freed space.
        if (width != ViewGroup.LayoutParams.MATCH_PARENT) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> (tabletNavigation.get() as TabletNavigation).onNavigationPaddingChanged(width)
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED -> (tabletNavigation.get() as TabletNavigation).onNavigationPaddingChanged(0)
            }
        }
        //While logged out the sheet is not draggable; if it still starts moving,
        //force it back to the expanded state.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            if (!loginManager.loggedIn.value) behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // An offset of 1.0 means fully expanded, and requesting layout at that point re-measures
        // the container.
        if (slideOffset == 1.0f) navigationContainer.requestLayout()
    }

    /**
     * Converts dp to pixels with the display density, truncating the result, so 48dp at density
     * 2.0 gives 96px.
     */
    private fun getDp(marginSizeDp: Int) = (marginSizeDp * act.resources.displayMetrics.density).toInt()

}
