/*
 * Binds one list item to a delegated function, so the pair works as a no-argument callback that
 * calls the function with that item.
 */
package com.belvirel.oek.sg.inspector.express

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke

import kotlin.properties.ReadOnlyProperty

class ExpressInspectionExpressInspectionClosure3x1x1x1x1(
    private val item: ListItem,
    private val expressList2Map: ReadOnlyProperty<Any?, ExecutableFunction>
) : () -> Unit {
    override fun invoke() {
        // The delegate is read on each invoke, not at construction.
        val ExpressList2Map by expressList2Map
        ExpressList2Map(item)
    }
}
