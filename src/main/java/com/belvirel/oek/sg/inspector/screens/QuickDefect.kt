package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable
import group.infotech.mp.config.screen.ConfigScreenContainer

class QuickDefect (
    dependencies: ConfigScreenContainer.Dependencies
): ConfigScreenContainer(dependencies) {

    @Composable
    override fun Content() {
        com.belvirel.oek.sg.inspector.defect.QuickDefect(this)
    }

    override val isModal: Boolean
        get() = true
}
