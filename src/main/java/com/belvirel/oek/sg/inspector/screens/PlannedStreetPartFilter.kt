/*
 * Screen container rendering the imported planned-street-part filter composable, called with this
 * container as receiver; isModal is left to the base class.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.streetpart.PlannedStreetPartFilter
import group.infotech.mp.config.screen.ConfigScreenContainer

class PlannedStreetPartFilter(
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {
    @Composable
    override fun Content() = this.PlannedStreetPartFilter()
}
