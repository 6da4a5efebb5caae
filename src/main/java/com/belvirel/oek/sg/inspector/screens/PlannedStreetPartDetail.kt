/*
 * Screen container rendering the imported planned-street-part detail composable with this
 * container as receiver; it keeps the base class's modal setting.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.streetpart.PlannedStreetPartDetail
import group.infotech.mp.config.screen.ConfigScreenContainer

class PlannedStreetPartDetail(
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {
    @Composable
    override fun Content() = this.PlannedStreetPartDetail()
}
