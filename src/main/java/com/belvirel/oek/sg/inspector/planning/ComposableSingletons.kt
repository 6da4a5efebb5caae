/*
 * Holds fixed composable lambdas, grouped in nested objects by screen. Most have empty bodies; the
 * single one with content shows the toolbar navigation icon, passing it openDrawer.
 */
package com.belvirel.oek.sg.inspector.planning

import androidx.compose.runtime.Composable
import group.infotech.mp.design.ui.ToolbarNavigationIcon
import group.infotech.mp.screen.router.drawer.openDrawer

internal object ComposableSingletons {
    internal object PlanningFilterUiKt {
        /**
         * An empty body composes nothing when it is invoked.
         */
        internal val lambda1631327415: @Composable () -> Unit = {}
        internal val `_lambda_689545018`: @Composable () -> Unit = {}
        internal val lambda1596630353: @Composable () -> Unit = {}
    }
    internal object PlanningKt {
        internal val lambda1631942719: @Composable () -> Unit = {
            ToolbarNavigationIcon(openDrawer)
        }
    }
    internal object PlanningUiKt {
        internal val lambda249661940: @Composable () -> Unit = {}
        internal val `_lambda_1148969219`: @Composable () -> Unit = {}
    }
}
