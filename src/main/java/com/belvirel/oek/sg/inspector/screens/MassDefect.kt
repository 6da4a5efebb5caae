/*
 * Screen container showing the imported mass-defect composable, called with this container as
 * receiver.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.defect.MassDefect
import group.infotech.mp.config.screen.ConfigScreenContainer

class MassDefect(
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {
    @Composable
    override fun Content() = this.MassDefect()

    /**
     * Always true, so this screen reports itself as modal.
     */
    override val isModal: Boolean
        get() = true
}
