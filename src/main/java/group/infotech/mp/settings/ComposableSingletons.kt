/*
 * Holds two composable lambdas as singleton fields: one draws a toolbar navigation icon wired to
 * the drawer opener from getOpenDrawer, the other draws a fixed text label inside a RowScope. Each
 * is built once through composableLambdaInstance under its integer key. Each body draws only when
 * composer.shouldExecute passes; otherwise skipToGroupEnd runs.
 */
package group.infotech.mp.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text__4IGK_g
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import group.infotech.mp.design.ui.ToolbarNavigationIcon
import group.infotech.mp.screen.router.drawer.getOpenDrawer

internal object ComposableSingletons {
    internal object SettingsScreenKt {
        internal val `lambda$-1696715777`: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-1696715777, false) { composer: Composer, changed: Int ->
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    ToolbarNavigationIcon(getOpenDrawer(composer, 0), composer, 0)
                } else composer.skipToGroupEnd()
            }
    }

    internal object SettingFactoryImplKt {
        internal val `lambda$147497662`: Function3<RowScope, Composer, Int, Any?> =
            composableLambdaInstance(147497662, false) {
                _: RowScope, composer: Composer, changed: Int ->
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x1)) {
                    Text__4IGK_g(
                        "Сохранить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                } else composer.skipToGroupEnd()
            }
    }
}
