/*
 * Calls the toggleSelection function with the list item this object was built for. The function is
 * read from its delegate only when invoked, so construction does not touch it.
 */
package com.belvirel.oek.sg.inspector.planning

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke

import kotlin.properties.ReadOnlyProperty

// Tap on a planning item: toggles its selection.
internal class PlanningPlanningClosure3x1x1x1x3x1(
    private val item: ListItem,
    private val toggleSelectionDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
) : () -> Unit {
    override fun invoke() {
        val toggleSelection by toggleSelectionDelegate
        toggleSelection(item)
    }
}
