/*
 * Screen container whose content is the imported planning composable, called with this container
 * as receiver; it is not marked modal here.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.planning.Planning
import group.infotech.mp.config.screen.ConfigScreenContainer

class Planning(
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {
    @Composable
    override fun Content() = this.Planning()
}
