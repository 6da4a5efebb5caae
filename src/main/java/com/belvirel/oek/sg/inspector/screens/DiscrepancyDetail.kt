/*
 * Screen container whose content is the imported discrepancy-detail composable, called with this
 * container as receiver; isModal is not overridden here.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.discrepancy.DiscrepancyDetail
import group.infotech.mp.config.screen.ConfigScreenContainer

class DiscrepancyDetail(
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {
    @Composable
    override fun Content() = this.DiscrepancyDetail()
}
