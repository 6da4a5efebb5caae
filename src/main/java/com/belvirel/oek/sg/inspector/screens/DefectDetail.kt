/*
 * Screen container for a defect's details, built by injection from container dependencies. Its
 * Content draws the imported DefectDetail composable, invoked with this container as receiver.
 */
package com.belvirel.oek.sg.inspector.screens

import androidx.compose.runtime.Composable

import com.belvirel.oek.sg.inspector.defect.DefectDetail

import group.infotech.mp.config.screen.ConfigScreenContainer

import javax.inject.Inject

class DefectDetail @Inject constructor(
    dependencies: ConfigScreenContainer.Dependencies,
) : ConfigScreenContainer(dependencies) {

    @Composable
    override fun Content() {
        this.DefectDetail()
    }
}
