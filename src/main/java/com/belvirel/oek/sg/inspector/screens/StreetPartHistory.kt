/*
 * Screen container that renders the StreetPartHistory composable from the streetparthistory
 * package, with this container as receiver.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.streetparthistory.StreetPartHistory
import group.infotech.mp.config.screen.ConfigScreenContainer

class StreetPartHistory (
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {

    @Composable
    override fun Content() {
        this.StreetPartHistory()
    }
}
