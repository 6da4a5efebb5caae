package com.belvirel.oek.sg.inspector.planning

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem

// A planning action button: runs the action's function on the item.
internal class PlanningPlanningClosure3x1x1x1x4x1x1x1(
    private val function: ExecutableFunction,
    private val item: ListItem,
) : suspend () -> Unit {
    override suspend fun invoke() {
        function.execute(item)
    }
}
