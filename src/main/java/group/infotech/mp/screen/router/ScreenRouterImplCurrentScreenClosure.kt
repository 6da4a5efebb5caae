/*
 * Returns the Screen class as a reflection Type whenever it is invoked.
 */
package group.infotech.mp.screen.router

import group.infotech.mp.screen.Screen
import java.lang.reflect.Type

internal object ScreenRouterImplCurrentScreenClosure : () -> Type {
    override fun invoke(): Type = Screen::class.java
}
