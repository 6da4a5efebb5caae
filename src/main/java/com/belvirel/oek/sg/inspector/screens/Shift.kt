/*
 * Screen container whose content is the imported Shift composable, called with this container as
 * its receiver.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.shift.Shift
import group.infotech.mp.config.screen.ConfigScreenContainer

class Shift (
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {

    @Composable
    override fun Content() {
        this.Shift()
    }
}
