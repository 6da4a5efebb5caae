/*
 * Gives the ViewGroup that ScreenRouterImpl sets as the activity's content view.
 */
package group.infotech.mp.screen.router

import android.view.ViewGroup

interface RootViewManager {
   val rootView: ViewGroup
}
