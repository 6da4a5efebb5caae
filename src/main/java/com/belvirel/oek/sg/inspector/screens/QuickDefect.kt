/*
 * Screen container that shows the imported QuickDefect composable and reports itself as modal.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.defect.QuickDefect
import group.infotech.mp.config.screen.ConfigScreenContainer

class QuickDefect (
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {

    @Composable
    override fun Content() {
        // This receiver call resolves to the imported composable, not to this class's constructor.
        this.QuickDefect()
    }

    override val isModal: Boolean
        get() = true
}
