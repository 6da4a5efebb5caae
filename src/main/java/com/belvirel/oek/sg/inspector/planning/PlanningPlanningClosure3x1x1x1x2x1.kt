/*
 * Calls the planningItemsList2Map function with the list item this object was built for. The
 * function is read from its delegate on each invocation, not when the object is made.
 */
package com.belvirel.oek.sg.inspector.planning

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke

import kotlin.properties.ReadOnlyProperty

// Long press on a planning item: shows it on the map.
internal class PlanningPlanningClosure3x1x1x1x2x1(
    private val item: ListItem,
    private val planningItemsList2MapDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
) : () -> Unit {
    override fun invoke() {
        val planningItemsList2Map by planningItemsList2MapDelegate
        planningItemsList2Map(item)
    }
}
