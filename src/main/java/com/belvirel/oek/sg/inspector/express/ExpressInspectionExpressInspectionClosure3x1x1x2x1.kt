/*
 * Binds one list item to the delegated item-click function, so the pair works as a no-argument
 * callback that passes the item.
 */
package com.belvirel.oek.sg.inspector.express

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke

import kotlin.properties.ReadOnlyProperty

class ExpressInspectionExpressInspectionClosure3x1x1x2x1(
    private val item: ListItem,
    private val expressItemClick: ReadOnlyProperty<Any?, ExecutableFunction>
) : () -> Unit {
    override fun invoke() {
        // The function is resolved from the delegate each time the callback fires.
        val ExpressItemClick by expressItemClick
        ExpressItemClick(item)
    }
}
