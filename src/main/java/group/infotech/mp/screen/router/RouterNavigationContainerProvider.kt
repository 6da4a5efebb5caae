/*
 * Supplies the view groups for screens; ScreenRouterImpl casts navigationContainer to FrameLayout.
 */
package group.infotech.mp.screen.router

import android.view.ViewGroup

interface RouterNavigationContainerProvider {
   fun rootContentContainer(): ViewGroup

   val navigationContainer: ViewGroup

   val nestedScroll: Boolean
}
