/*
 * Screen container whose content is the imported discrepancy-creation composable, invoked with
 * this container as receiver.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.discrepancy.DiscrepancyCreate
import group.infotech.mp.config.screen.ConfigScreenContainer

class DiscrepancyCreate(
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {
    @Composable
    override fun Content() = this.DiscrepancyCreate()

    /**
     * Overridden so this screen reports itself as modal.
     */
    override val isModal: Boolean
        get() = true
}
