/*
 * Holds one shared composable lambda that draws the toolbar navigation icon wired to openDrawer.
 */
package com.belvirel.oek.sg.inspector.shift

import androidx.compose.runtime.Composable
import group.infotech.mp.design.ui.ToolbarNavigationIcon
import group.infotech.mp.screen.router.drawer.openDrawer

internal object ComposableSingletonsShiftKt {
  internal var lambda_1159162408: @Composable () -> Unit = {
    ToolbarNavigationIcon(openDrawer)
  }
}
