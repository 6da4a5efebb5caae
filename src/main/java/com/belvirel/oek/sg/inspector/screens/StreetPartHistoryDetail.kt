/*
 * Screen container that renders the imported StreetPartHistoryDetail composable; it does not
 * override isModal, so it keeps ConfigScreenContainer's own value.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.streetparthistory.StreetPartHistoryDetail
import group.infotech.mp.config.screen.ConfigScreenContainer

class StreetPartHistoryDetail (
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {

    @Composable
    override fun Content() {
        this.StreetPartHistoryDetail()
    }
}
